package com.jalvorix.gallery.ui;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import java.util.List;

/**
 * 调整 恰当的尺寸 并 使用一样的 高度
 *
 */
class ThumbnailSizer implements Runnable {
	final ThumbnailStrip strip;
	final List bitmaps;
	final LinearLayout.LayoutParams params;

	ThumbnailSizer( ThumbnailStrip strip, List list, LinearLayout.LayoutParams params ) {
		this.strip = strip;
		bitmaps = list;
		this.params = params;
	}

	@Override
	public void run() {
		int width = strip.itemButton.getWidth();
		int sample_width = ((Bitmap)bitmaps.get(0)).getWidth();
		// Scales the first bitmap's height to the button width. For example, a 400x300 bitmap at
		// width 200 gives 150.
		int sample_height = ((Bitmap)bitmaps.get(0)).getHeight()*width/sample_width;

		// Only the first nonzero result is kept for all later runs.
		if(ThumbnailStrip.itemHeight == 0 ){
			ThumbnailStrip.itemHeight = sample_height;
		}
		
		if( ThumbnailStrip.itemHeight != 0 ){
			params.height = ThumbnailStrip.itemHeight;
			strip.requestLayout();
		}
	}

}
