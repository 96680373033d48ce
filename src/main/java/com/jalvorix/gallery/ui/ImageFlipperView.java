/*
 * Builds a full-screen image pager for one report entry and caches a single shared instance. The
 * constructor nests a gravity-aligned LinearLayout, a RelativeLayout, a ViewFlipper of pageCount
 * ScalableImageViews and a back button, then calls refreshImages to load each page from the
 * entry's stored file. The static currentItem carries the entry to refreshImages and
 * FlipperClickListener.
 */
package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.jalvorix.app.CpWindowManager;
import com.jalvorix.bycp.constants.ReportRecord;
import com.jalvorix.bycp.strings.DebugLog;
import com.jalvorix.bycp.strings.DisplayUtil;
import com.jalvorix.bycp.strings.SpriteCache;
import com.jalvorix.bycp.strings.StringIndex;
import com.jalvorix.bycp.widget.POSTYPE;
import com.jalvorix.bycp.widget.ScalableImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class ImageFlipperView extends LinearLayout {
	/**
	 * getInstance overwrites this even when it returns an existing view, so the new entry appears
	 * only after refreshImages runs again.
	 */
	static ReportRecord currentItem = null;
	private static ImageFlipperView instance = null;
	ImageView imageView = null;
	TextView titleView = null;
	ViewFlipper flipper = null;
	
	public static LayoutParams fullLayoutParams = null;
	public static LayoutParams wrapLayoutParams = null;
	
	/**
	 * Instance field initializers run right after super(context), so these values are already set
	 * when the constructor body compares gravity against them.
	 */
	public int gravityTop = 1;
	public int gravityBottom = 2;	
	int position ;
	private CpWindowManager windowManager;
	/**
	 * Also multiplies the flipper's width; for example, 1 page on a 1080-pixel-wide screen gives a
	 * 1080-pixel flipper.
	 */
	int pageCount = 1;
	Context context = null;
	boolean coverMode = false;
	LinearLayout container;
			
    public ImageFlipperView(Context context, ReportRecord entry, int index, int gravity, boolean isCover) {
    	super(context);
    	this.context = context;
    	currentItem = entry;
    	position = index;
    	coverMode = isCover;
    	windowManager = new  CpWindowManager(context);
		container = new LinearLayout(context);
        container.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT));
        
        // A value of 1 aligns content to the top and 2 to the bottom; any other value leaves the
        // container's default gravity.
        if (gravity == gravityTop){
        	container.setGravity(Gravity.TOP);
        } else if (gravity == gravityBottom){
        	container.setGravity(Gravity.BOTTOM);
        }

    	LayoutParams fillFill =  new LinearLayout.LayoutParams(
    			LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);    	    	
    	
		RelativeLayout containerR = new RelativeLayout(context);
		containerR.setLayoutParams(fillFill);    			    	
    	container.addView(containerR);    	  

		flipper = new ViewFlipper(context);		
		flipper.setLayoutParams(new LinearLayout.LayoutParams( DisplayUtil.getScreenWidth(context) * pageCount, LayoutParams.WRAP_CONTENT ));
		
		containerR.addView(flipper);
		
		for(int i = 0; i < pageCount; i++) {
			
			ScalableImageView imageView = new ScalableImageView(context);
			imageView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,LayoutParams.WRAP_CONTENT));
			
			imageView.setPosType(POSTYPE.COVER);
			imageView.setImageSize(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context));
			imageView.setOnClickListener(
					new FlipperClickListener(this));
			
			flipper.addView(imageView);				
		}
		
		Button backButton = new Button(context);
		backButton.setBackgroundDrawable(SpriteCache.getDrawable(context, 15));

		backButton.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dipToPx(context, 18), DisplayUtil.dipToPx(context,18)));
		backButton.setOnClickListener(new BackClickListener(this, position));
		containerR.addView(backButton);
		
		this.addView(container);
		 
			
		// Runs last, once the flipper holds its pages, because refreshImages walks the flipper's
		// children.
		refreshImages();
    }
        
    /**
     * Always stores entry as currentItem but builds a view only while no instance exists; after
     * that, context, index, gravity and isCover are ignored until resetInstance clears the cache.
     */
    public static ImageFlipperView getInstance(Context context, ReportRecord entry, int index, int gravity, boolean isCover) {
    	currentItem = entry;
    	if (instance == null)
    	{
    		DebugLog.logDebug(EncodedStringsK.decoded);
    		instance = new ImageFlipperView(context, entry, index, gravity, isCover);
    	}
    	return instance;
    }
    
    
    /**
     * Drops the cached view so that the next getInstance call builds a new one from its own
     * arguments.
     */
    public static void resetInstance(){
    	instance = null;
    }
    
    
    public void refreshImages(){
    	
    	for(int i=0; i<flipper.getChildCount();i++)
    	{
    		DebugLog.logDebug(EncodedStringsF.decoded + currentItem.id);
    		
        	// The name always puts 0 between prefix and suffix, so every page loads the same file
        	// for currentItem.id, whatever i is.
        	File imageFile = DisplayUtil.getFile(context, StringIndex.FILE_PREFIX +"0" + StringIndex.FILE_SUFFIX ,currentItem.id);

			ScalableImageView imageView = (ScalableImageView)flipper.getChildAt(i);
        	if (coverMode)
        	{
        		
        		imageView.setPosType(POSTYPE.COVER);
        		imageView.setImageSize(DisplayUtil.getScreenWidth(context), DisplayUtil.getScreenHeight(context));
	        	FileInputStream fis = null;
				try {
					// If the file is missing, the stack trace is printed and fis stays null, which
					// is then passed to setImageStream.
					fis = new FileInputStream(imageFile);
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
	        	imageView.setImageStream(fis);
        	} else
        	{
        		
        		// Outside cover mode, the image is loaded from the file's absolute path and set as
        		// the page background instead of being streamed.
        		Drawable drawable = StorageImageLoader.loadDrawable(context, imageFile.getAbsolutePath());
    			imageView.setBackgroundDrawable(drawable);
        	}
        	
    	}
    }	   
}
