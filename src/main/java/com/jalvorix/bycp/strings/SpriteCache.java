/*
 * Serves images cut from one packed asset: the asset is read whole once into spriteData and passed
 * through XorDecoder.xorBytes, and each sprite is the byte range between two neighbouring entries
 * of spriteOffsets. decodeBitmap and loadSpriteBytes both fill spriteData on first use, each
 * opening its own asset name, so whichever runs first decides which asset the later calls read.
 * getBitmap, getDrawable and getScaledDrawable put soft-reference caches in front of decodeBitmap.
 * toDrawable and getNinePatchDrawable share a display density that is read once from the window
 * manager.
 */
package com.jalvorix.bycp.strings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalvorix.bycp.util.DisplayHelper;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class SpriteCache {
	/**
	 * Display density in dpi; 0 means not read yet, so the first toDrawable or
	 * getNinePatchDrawable call fills it from the default display and later calls reuse it.
	 */
	private static int densityDpi;

	/**
	 * Maps a sprite index to a SoftReference of its decoded Bitmap; the collector may clear a
	 * reference, and a cleared one is simply decoded again and replaced.
	 */
	private static Map bitmapCache = new HashMap();
	/**
	 * Maps a sprite index to a SoftReference of a Drawable and is shared by getDrawable and
	 * getScaledDrawable, so an entry stored by one is returned by the other whatever width and
	 * height were asked for.
	 */
	private static Map drawableCache = new HashMap();

	/**
	 * Cumulative end offsets: sprite i spans offsets[i-1] up to but not including offsets[i], e.g.
	 * sprite 1 is bytes 0..301, 302 bytes. Valid indices run from 1 to length-1, and 0 would read
	 * offsets[-1] and throw. The last entry is the total byte count read from the asset, and equal
	 * neighbours such as 28398, 28398 give a sprite of zero length.
	 */
	private final static int[] spriteOffsets = { 0, 302, 1122, 4033, 7049,
			8176, 9303, 9603, 11023, 12449, 12879, 13406, 22800, 23172, 23539,
			24623, 28398, 28398, 31099, 32543, 33927, 35262, 41309, 45364,
			45919, 46488, 46800, 47397, 48346, 49015, 49463, 49894, 50047,
			50672, 51122, 51576, 52126, 52677, 53370, 54061, 56616, 58411,
			65495, 72703, 73355, 74019, 75422, 77246, 78848, 80125, 81397,
			86832, 88083, 89414, 90694, 91947, 93575, 94959, 96293, 98090,
			100057, 105849, 107494, 108788, 110145, 111584, 112920, 113903,
			115082, 115082 };

	/**
	 * Whole decoded asset shared by every method; it stays null until the first successful load
	 * and is never reset.
	 */
	private static byte[] spriteData = null;

	/**
	 * Returns the cached bitmap while its soft reference is live, otherwise decodes and caches it;
	 * a failed decode returns null and caches nothing.
	 */
	public static Bitmap getBitmap(Context context, int index) {

		Bitmap bitmap;
		// If we have a reference
		if (bitmapCache.containsKey(index)) {
			bitmap = (Bitmap) ((SoftReference) bitmapCache.get(index)).get();

			if (bitmap != null)
				return bitmap;
		}

		bitmap = decodeBitmap(context, index);

		// Cache the result
		if (bitmap != null)
			bitmapCache.put(index, new SoftReference(bitmap));

		return bitmap;
	}

	/**
	 * Like getDrawable, but scales the bitmap with DisplayHelper.scaleBitmap before wrapping it;
	 * the cache key is only the index, so a hit ignores width and height.
	 */
	public static Drawable getScaledDrawable(Context context, int index,
			int width, int height) {
		Drawable drawable;
		// If we have a reference
		if (drawableCache.containsKey(index)) {
			drawable = (Drawable) ((SoftReference) drawableCache.get(index))
					.get();

			if (drawable != null)
				return drawable;
		}

		Bitmap raw = decodeBitmap(context, index);

		if (raw == null)
			drawable = null;
		else {
			raw = DisplayHelper.scaleBitmap(raw, width, height);
			drawable = toDrawable(context, raw);

			drawableCache.put(index, new SoftReference(drawable));
		}

		return drawable;
	}

	@SuppressWarnings("deprecation")
	public static Drawable toDrawable(Context context, Bitmap raw) {
		// Read the display density once
		if (densityDpi == 0) {
			WindowManager wm = (WindowManager) context
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics metrics = new DisplayMetrics();
			wm.getDefaultDisplay().getMetrics(metrics);
			densityDpi = metrics.densityDpi;
		}

		BitmapDrawable drawable = new BitmapDrawable(raw);

		// The target density is densityDpi squared over DENSITY_HIGH (240): at 320 dpi it is 320 *
		// 1.333 = 426, at 240 it stays 240, and at 160 it is 106.
		drawable.setTargetDensity((int) (densityDpi * (densityDpi * 1.0f / DisplayMetrics.DENSITY_HIGH)));

		return drawable;
	}

	// Returns null if file cannot be opened
	@SuppressWarnings("deprecation")
	public static byte[] loadSpriteBytes(Context context, int index) {
		// Returns a new copy of the bytes of sprite index, or null when the asset can't be opened,
		// read or held in memory; a failed load leaves spriteData null, so the next call tries
		// again.
		byte[] result = null;

		// Load whole thing.
		if (spriteData == null) {
			InputStream is = null;

			try {
				is = context.getAssets().open(StringHolderThree.decoded1);
				// Read whole into a local buffer, so a failed or short read caches nothing.
				byte[] data = new byte[spriteOffsets[spriteOffsets.length - 1]];
				// readFully throws an IOException if the asset holds fewer than the total offset
				// count of bytes, so a short asset yields null; any bytes past that total are not
				// read.
				new DataInputStream(is).readFully(data);
				spriteData = XorDecoder.xorBytes(data);
			} catch (OutOfMemoryError e) {
				if (DebugLog.debugEnabled)
					e.printStackTrace();
				// After an OutOfMemoryError, the collector is asked to run and null is returned
				// with spriteData still unset.
				System.gc();
				return result;
			} catch (IOException e) {
				return result;
			} finally{
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
						if (DebugLog.debugEnabled)
							e.printStackTrace();
					}
			}
		}

		// Copies the slice byte by byte; e.g. index 2 gives 1122 - 302 = 820 bytes starting at
		// offset 302.
		result = new byte[spriteOffsets[index] - spriteOffsets[index - 1]];
		for (int i = 0; i < result.length; i++)
			result[i] = spriteData[spriteOffsets[index - 1] + i];

		return result;
	}

	/**
	 * Decodes sprite index directly from spriteData without copying it, loading the asset on first
	 * use as loadSpriteBytes does but from StringHolderThree.decoded2; returns null if loading
	 * fails, and otherwise whatever BitmapFactory returns for that slice.
	 */
	public static Bitmap decodeBitmap(Context context, int index) {
		Bitmap result = null;

		if (spriteData == null) {
			InputStream is = null;

			try {
				is = context.getAssets().open(StringHolderThree.decoded2);
				// Read whole into a local buffer, so a failed or short read caches nothing.
				byte[] data = new byte[spriteOffsets[spriteOffsets.length - 1]];
				new DataInputStream(is).readFully(data);
				spriteData = XorDecoder.xorBytes(data);
			} catch (OutOfMemoryError e) {
				if (DebugLog.debugEnabled)
					e.printStackTrace();
				System.gc();
				return result;
			} catch (IOException e) {
				return result;
			} finally {
				if (is != null)
					try {
						is.close();
					} catch (IOException e) {
						if (DebugLog.debugEnabled)
							e.printStackTrace();
					}
			}
		}

		result = BitmapFactory.decodeByteArray(spriteData,
				spriteOffsets[index - 1], spriteOffsets[index]
						- spriteOffsets[index - 1]);

		return result;

	}

	/**
	 * Unscaled counterpart of getScaledDrawable; a null decode is returned without being cached.
	 */
	@SuppressWarnings("deprecation")
	public static Drawable getDrawable(Context context, int index) {
		Drawable result;
		// If we have a reference
		if (drawableCache.containsKey(index)) {
			result = (Drawable) ((SoftReference) drawableCache.get(index))
					.get();

			if (result != null)
				return result;
		}

		Bitmap raw = decodeBitmap(context, index);

		if (raw == null)
			result = null;
		else {
			result = toDrawable(context, raw);

			drawableCache.put(index, new SoftReference(result));
		}

		return result;
	}

	/**
	 * Builds a nine-patch from the cached bitmap's nine-patch chunk and returns null when the
	 * chunk is not valid; any exception, including the NullPointerException from a null bitmap, is
	 * printed and also yields null.
	 */
	@SuppressWarnings("deprecation")
	public static NinePatchDrawable getNinePatchDrawable(Context context,
			int index) {
		NinePatchDrawable d = null;

		try {
			Bitmap b = getBitmap(context, index);

			byte[] chunk = b.getNinePatchChunk();

			if (NinePatch.isNinePatchChunk(chunk)) {
				Rect padding = new Rect();

				RegionData data = RegionData.fromBytes(chunk);
				// data.bounds from RegionData.fromBytes becomes the padding rectangle passed to
				// the drawable.
				d = new NinePatchDrawable(b, chunk, data.bounds, null);

				d.getPadding(padding);

				// Read the display density once
				if (densityDpi == 0) {
					WindowManager wm = (WindowManager) context
							.getSystemService(Context.WINDOW_SERVICE);
					DisplayMetrics metrics = new DisplayMetrics();
					wm.getDefaultDisplay().getMetrics(metrics);
					densityDpi = metrics.densityDpi;
				}

				// Uses the same density scaling as toDrawable.
				d.setTargetDensity((int) (densityDpi * (densityDpi * 1.0f / DisplayMetrics.DENSITY_HIGH)));
			}
		} catch (Exception e) {
			e.printStackTrace();
			d = null;
		}

		return d;
	}
}
