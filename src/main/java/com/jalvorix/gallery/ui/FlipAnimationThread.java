package com.jalvorix.gallery.ui;

public class FlipAnimationThread extends Thread
{
    private volatile boolean running = false;
    final PageFlipView view;
    
    public FlipAnimationThread( PageFlipView view )
    {
    	this.view = view;
    }
    
    public void setRunning( boolean run )
    {
      running = run;
    }
    
    public void run()
    {
        while( running )
        {
            try {           	  
        	  // advanceFrame runs on this thread, then postInvalidate asks the UI thread to
        	  // redraw.
        	  view.advanceFrame( );	//推进一帧
        	  view.postInvalidate(); 
        	  
        	  // frameDelay is read again each frame, so the 3000 ms pause after a flip applies
        	  // here.
        	  Thread.sleep(view.frameDelay);
            } catch (InterruptedException e) {
                // An interrupt is only logged, and the loop goes on while running is true.
                e.printStackTrace();
            }     
        }
        
        super.run();
    }
}
