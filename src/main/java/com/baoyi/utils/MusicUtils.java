/*
 * Chooses a short or long duration format resource at the one-hour mark and passes five numbers as
 * positional arguments.
 */
package com.baoyi.utils;

import android.content.Context;

import com.renvavik.babajiaotangshi.R;

public class MusicUtils {

	/** "m:ss", or "h:mm:ss" from an hour on. */
	public static String makeTimeString(Context context, long secs) {
		String format = context.getString(secs < 3600 ? R.string.durationformatshort : R.string.durationformatlong);
		// The resource decides which arguments it uses. For secs 3725 the arguments are 1, 62, 2,
		// 3725 and 5.
		return String.format(format, secs / 3600, secs / 60, (secs / 60) % 60, secs, secs % 60);
	}
}
