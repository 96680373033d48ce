package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {  
	private float cornerRadius = 10.0f;
	
	public RoundedImageView(Context context, float radius) {  
        super(context);  
        
        cornerRadius = radius;
        
        // Software layer because canvas.clipPath is not supported with hardware acceleration on
        // older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB){
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);  
        }
    }  
  
    @Override  
    protected void onDraw(Canvas canvas) {  
        Path clipPath = new Path();  
        int w = this.getWidth();  
        int h = this.getHeight();  
        // Clips to the view bounds with the given radius before the image is drawn.
        clipPath.addRoundRect(new RectF(0, 0, w, h), cornerRadius, cornerRadius, Path.Direction.CW);  
        canvas.clipPath(clipPath);  
  
        super.onDraw(canvas);  
    }  
}
