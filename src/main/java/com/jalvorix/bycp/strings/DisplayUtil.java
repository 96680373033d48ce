/*
 * Adds density conversion and a files-folder path helper to the inherited screen methods. Every
 * method is static and works from the Context it is given.
 */
package com.jalvorix.bycp.strings;

import android.content.Context;

import com.jalvorix.bycp.util.DisplayHelper;

import java.io.File;

/**
 * Density conversion, screen size and the ad's files under the app's files folder.
 */
public class DisplayUtil extends DisplayHelper {

	public static int dpToPx(Context context, int dp) {
		// For positive values, adding 0.5 before the int cast rounds to the nearest pixel: 3 dp at
		// density 1.5 is 4.5, plus 0.5 makes 5.0, which gives 5.
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static int dipToPx(Context context, int dip) {
		return dpToPx(context, dip);
	}

	/** The file name in the folder dir under the app's files. */
	public static File getFile(Context context, String name, String dir) {
		return new File(new File(context.getFilesDir(), dir), name);
	}
}
