/*
 * Both methods drop the message unless debugEnabled is true. String.valueOf turns a null message
 * into the text "null" before it reaches Log.d.
 */
package com.jalvorix.bycp.strings;

import android.util.Log;

/**
 * Debug logging of the ad library, off unless debugEnabled is set.
 */
public class DebugLog {
	public static boolean debugEnabled = false;

	public static void logDebug(String message) {
		if (debugEnabled) {
			Log.d("bycp", String.valueOf(message));
		}
	}

	public static void logDebugTagged(String tag, String message) {
		if (debugEnabled) {
			Log.d(tag, String.valueOf(message));
		}
	}
}
