/*
 * Takes a download request through startService, works out the target file from the extras, and
 * copies the URL's bytes on a new thread per request. download streams to target + ".temp", then
 * renames it. On any exception it deletes the temp file and returns false, so a partial download
 * never takes the final name. START_NOT_STICKY means pending work is not redelivered if the
 * process dies.
 */
package com.baoyi.audio.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.SelvoLix.Tang.utils.Constant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Saves an mp3 from the server. Action "add_to_download" with the extras "url" and either
 * "filename" (the target path) or "name" (saved as Constant.SAVEDIR + name + ".mp3"). The data goes
 * to a ".temp" file first, renamed when complete.
 */
public class Mp3DownloaderService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent != null && "add_to_download".equals(intent.getAction())) {
			final String url = intent.getStringExtra("url");
			String filename = intent.getStringExtra("filename");
			if (filename == null) {
				// A missing "name" extra concatenates as "null", giving SAVEDIR + "null.mp3".
				filename = Constant.SAVEDIR + intent.getStringExtra("name") + ".mp3";
			}
			final File target = new File(filename);
			new Thread(new Runnable() {

				@Override
				public void run() {
					download(url, target);
				}
			}).start();
		}
		return START_NOT_STICKY;
	}

	/** True when the file was saved. */
	public static boolean download(String url, File target) {
		File temp = new File(target.getPath() + ".temp");
		try {
			// A target without a parent path throws here and falls to the catch, returning false.
			target.getParentFile().mkdirs();
			InputStream in = new URL(url).openStream();
			OutputStream out = new FileOutputStream(temp);
			try {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			} finally {
				out.close();
				in.close();
			}
			// If the rename fails, false is returned and the .temp file is left in place.
			return temp.renameTo(target);
		} catch (Exception e) {
			temp.delete();
			return false;
		}
	}
}
