/*
 * Decodes files from external storage into bitmaps or density-adjusted drawables and remembers
 * them per path in two static caches. loadBitmap and loadDrawable each check their own cache first
 * and fall back to decodeBitmap on a miss. Both cache only non-null results. loadDrawable also
 * passes the bitmap through createDrawable. All state is static, so it is shared by every caller
 * in the process.
 */
package com.jalvorix.gallery.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalvorix.bycp.strings.DebugLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

/**
 * Static helpers that decode image files from external storage and keep soft-referenced caches
 * keyed by path. Cache entries can be cleared by the garbage collector, so callers must accept
 * that a fresh decode may happen.
 */
public class StorageImageLoader {
	
	/**
	 * Keys are file paths and values are SoftReference wrappers. An entry whose referent was
	 * cleared stays in the map until the same path is decoded again.
	 */
	private static Map bitmapCache = new HashMap();
	/**
	 * Holds SoftReferences to Drawables keyed by path, with the same stale-entry rule as
	 * bitmapCache.
	 */
	private static Map drawableCache = new HashMap();
	/**
	 * Zero means the screen density has not been read yet. The first createDrawable call fills it,
	 * and later calls reuse it.
	 */
	private static int displayDensity = 0;
	
	
	/**
	 * A cleared reference falls through and the file is decoded again. A failed decode is not
	 * cached, so each later call for that path retries from disk.
	 */
	public static Bitmap loadBitmap(Context ctx, String path) {
		Bitmap bitmap  = null;
        if(bitmapCache.containsKey(path)) {
        	// The maps are raw types, so each read casts. A value of another type stored under a
        	// path would fail here with ClassCastException.
        	SoftReference ref = (SoftReference) bitmapCache.get(path);
        	bitmap = (Bitmap) ref.get();
    		if(bitmap != null) {
    			return bitmap;
    		}
        }
		// The fresh bitmap replaces any stale entry for this path.
		bitmap = decodeBitmap(ctx, path);
		if(bitmap != null) {
			bitmapCache.put(path, new SoftReference(bitmap));
		}
		return bitmap;
		
	}
	
	/**
	 * The drawable's target density is derived from the screen density relative to a 240 dpi
	 * baseline. It is not set to the screen density itself.
	 */
	public static Drawable createDrawable(Context ctx, Bitmap bitmap) {
		// The density is read once, from the WindowManager's default display, and kept for the
		// life of the process, so a later density change is not picked up.
		if (displayDensity == 0) {
			DisplayMetrics dm = new DisplayMetrics();
			WindowManager wm = (WindowManager) ctx
					.getSystemService(Context.WINDOW_SERVICE);

			wm.getDefaultDisplay().getMetrics(dm);
			displayDensity = dm.densityDpi;
		}
		// This constructor takes no Resources, so the target density set below decides the size
		// the drawable reports.
		BitmapDrawable d = new BitmapDrawable(bitmap);
		// scale relative to a 240 dpi baseline
		float scale = 1.0f * displayDensity / DisplayMetrics.DENSITY_HIGH;
		// At 320 dpi the scale is 1.333 and the target is 426. At 160 dpi the scale is 0.667 and
		// the target is 106. At 240 dpi both stay unchanged.
		d.setTargetDensity((int)(displayDensity * scale));
		// The target works out to the density squared over 240, truncated by the int cast, which
		// is why 320 gives 426 and not 427.
		return d;      		
	}

	// Decodes the file only while external storage is mounted; returns null otherwise or on failure.
	public static Bitmap decodeBitmap(Context ctx, String path) {
		Bitmap bitmap = null;

		// Storage state is checked on every call. In any state other than mounted, the method
		// returns null without touching the path.
		String state = Environment.getExternalStorageState();
		if (Environment.MEDIA_MOUNTED.equals(state)) {

			FileInputStream fis = null;
			try {
				File file = new File(path);
				// The finally block still runs on this early return, but no stream has been opened
				// yet.
				if(!file.exists()) {
					return bitmap;
				}
				// If the file vanishes or cannot be read after the exists check, the
				// FileNotFoundException thrown here is an IOException, caught below, and null is
				// returned.
				fis = new FileInputStream(path);
				bitmap = BitmapFactory.decodeStream(fis);
				

			} catch(OutOfMemoryError le) {
				if(DebugLog.debugEnabled) {
					le.printStackTrace();
				}
				// Out of memory is absorbed here: the method returns null and only requests a
				// collection.
				System.gc();
			} catch (IOException e) {
			} finally {
				// Closing runs whether the decode succeeded, failed or ran out of memory.
				if(fis != null) {
					try {
						fis.close();
					}catch(IOException ioe) { if(DebugLog.debugEnabled) {ioe.printStackTrace();}}
				}				
			}

		}
		
		// Null means unmounted storage, a missing file, an I/O failure, data that does not decode,
		// or out of memory.
		return bitmap;
	}	
	
	/**
	 * The drawable cache is separate from bitmapCache. A path loaded here is not visible to
	 * loadBitmap, and the reverse also holds.
	 */
	public static Drawable loadDrawable(Context ctx, String path) {
		Drawable d = null;
		if(drawableCache.containsKey(path)) {
        	SoftReference ref = (SoftReference) drawableCache.get(path);
        	d = (Drawable)ref.get();
        	if(d != null) {
        		return d;
        	}
        }

		
		// This decodes directly and does not go through loadBitmap, so no bitmap entry is created
		// for this path.
		Bitmap bitmap = decodeBitmap(ctx,path);

		// Missing files and failed decodes are not cached, so the next call tries again.
		if (bitmap == null) return null;
		d = createDrawable(ctx, bitmap);
		// Only the drawable is cached. The bitmap it wraps can be reached only through that
		// drawable.
		drawableCache.put(path, new SoftReference(d));
		return d;		
	}  

}
