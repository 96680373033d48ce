/*
 * Provides static screen-size readers and a bitmap scaler. The sizes come from the Context's
 * display metrics at the time of the call, not from a stored value.
 */
package com.jalvorix.bycp.util;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Screen size and bitmap scaling.
 */
public class DisplayHelper {

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	/** The bitmap scaled to width x height; null stays null. */
	public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
		// A zero or negative size returns the input bitmap unchanged, where createScaledBitmap
		// would throw IllegalArgumentException.
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
