/*
 * Static helpers for a short Toast and for the mount state and free space of external storage.
 */
package com.baoyi.utils;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.widget.Toast;

public class Utils {

	public static void showMessage(Context context, String message) {
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	/** External storage is mounted. */
	public static boolean IsCanUseSdCard() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** Free megabytes on external storage. */
	public static double readSDCardMB() {
		StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
		// Available bytes divided by 1048576, so 524288000 bytes gives 500.0.
		return stat.getAvailableBytes() / (1024d * 1024d);
	}
}
