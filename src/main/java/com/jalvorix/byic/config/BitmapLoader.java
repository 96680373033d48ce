/*
 * Serves images packed together in one asset. On first need, the whole asset is read into memory,
 * passed through XorDecoder.xor and kept in resourceData. Image number id is the byte range from
 * chunkOffsets[id - 1] up to chunkOffsets[id]. decodeBitmap and loadRawChunk each load the pack
 * while resourceData is null, from AssetStrings.DEC2 and AssetStrings.DEC1 respectively, so
 * whichever runs first decides what both read afterwards. loadBitmap, loadDrawable,
 * loadScaledDrawable and loadNinePatchDrawable build on decodeBitmap and add per-id SoftReference
 * caches, and drawables get a target density derived from the display's densityDpi, read once into
 * screenDensity.
 */
package com.jalvorix.byic.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.jalvorix.byic.util.ScreenUtil;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.Map;

public class BitmapLoader {
    /**
     * Display densityDpi, read lazily; 0 means not yet read, and toDensityDrawable and
     * loadNinePatchDrawable both fill and reuse it.
     */
    private static int screenDensity;
    /**
     * Decoded bitmaps keyed by image id; soft references let the collector drop them under memory
     * pressure, after which loadBitmap decodes again.
     */
    private static Map<Integer, SoftReference<Bitmap>> bitmapCache;
    /**
     * Shared by loadDrawable and loadScaledDrawable under the same id key, so while an entry lives
     * either method returns whatever the other stored for that id.
     */
    private static Map<Integer, SoftReference<Drawable>> drawableCache;
    // 资源包中各图片的结束偏移，第id张图片位于[chunkOffsets[id - 1], chunkOffsets[id])
    private static final int[] chunkOffsets = new int[]{0, 302, 1718, 3137, 4555, 6629, 10354, 10654, 11835, 15455, 15885, 16412, 25806, 26178, 26545, 27629, 31404, 32803, 37168, 41108, 42384, 43411, 49458, 50484, 50888, 51268, 55051, 59018, 59967, 60636, 61084, 61515, 61668, 62293, 71684, 73718, 92768, 111707, 112400, 113091, 115646, 117441, 117775, 121380, 122828, 124259, 125662, 126673, 127786, 128869, 130026, 132238, 136683, 138301, 139482, 140575, 145042, 149426, 150739, 151863, 153836, 154983, 159218, 159718, 160166, 160791, 162042, 163373, 164653, 165906, 167534, 168918, 170252, 172049, 174016, 177483, 177619, 187010, 191493, 204498, 217542, 229382, 241353, 260034, 280788, 292464, 301371, 331268, 351680, 368173, 381670};
    // 解码后的整个资源包，首次使用时加载
    private static byte[] resourceData;

    static {
        bitmapCache = new HashMap();
        drawableCache = new HashMap();
        resourceData = null;
    }

    /**
     * Returns the cached Bitmap for resId when its soft reference still holds one, else decodes it
     * with decodeBitmap; only non-null results are cached, so a failed decode is tried again on
     * the next call. Callers all receive the same shared instance.
     */
    public static Bitmap loadBitmap(Context context, int resId) {
        Bitmap bitmap = null;
        if (bitmapCache.containsKey(resId)) {
            // The key can be present with a cleared referent; control then falls through and the
            // put below replaces the stale entry.
            bitmap = bitmapCache.get(resId).get();
            if (bitmap != null) {
                return bitmap;
            }
        }
        bitmap = decodeBitmap(context, resId);
        if (bitmap != null) {
            bitmapCache.put(resId, new SoftReference(bitmap));
        }
        return bitmap;
    }

    /**
     * 将两个Bitmap进行叠加
     *
     * @param bitmap
     *            主Bitmap，显示在下层
     * @param drawable
     *            从Bitmap，显示在上层
     * @return 叠加后的Bitmap，bitmap为null时返回null
     */
    public static Bitmap overlayBitmap(Bitmap bitmap, Bitmap drawable) {
        Bitmap resultBitmap = null;
        // The result has the base bitmap's size; the overlay's left edge sits at firstWidth -
        // secondWidth - secondWidth / 2 and its top at secondHeight / 3, and anything past the
        // edges is clipped. Example: a 100x100 base with a 20x30 overlay gives left 100 - 20 - 10
        // = 70 and top 10. drawable is read without a check, so it must be non-null whenever
        // bitmap is.
        if (bitmap != null) {
            // 获取第一个Bitmap的宽高
            int firstWidth = bitmap.getWidth();
            int firstHeight = bitmap.getHeight();

            // 获取第二个Bitmap的宽高
            int secondWidth = drawable.getWidth();
            int secondHeight = drawable.getHeight();

            // 创建合成后图片的信息
            resultBitmap = Bitmap.createBitmap(firstWidth, firstHeight, Bitmap.Config.ARGB_8888);

            // 生成合成后的图片
            Canvas canvas = new Canvas(resultBitmap);

            // 画第一个图片
            canvas.drawBitmap(bitmap, 0, 0, null);

            // 画第二个图片
            canvas.drawBitmap(drawable, firstWidth - secondWidth - secondWidth / 2, secondHeight / 3, null);

            // 保存
            canvas.save(Canvas.ALL_SAVE_FLAG);

            // 恢复
            canvas.restore();
        }
        return resultBitmap;
    }

    /**
     * On a cache hit the stored drawable is returned and minWidth and minHeight are not consulted.
     * On a miss the bitmap is decoded, passed through ScreenUtil.scaleBitmap, wrapped by
     * toDensityDrawable and cached; a failed decode returns null and caches nothing.
     */
    public static Drawable loadScaledDrawable(Context context, int resId, int minWidth, int minHeight) {
        Drawable drawable = null;
        if (drawableCache.containsKey(resId)) {
            drawable = drawableCache.get(resId).get();
            if (drawable != null) {
                return drawable;
            }
        }
        Bitmap bitmap = decodeBitmap(context, resId);
        if (bitmap == null) {
            return null;
        }
        drawable = toDensityDrawable(context, ScreenUtil.scaleBitmap(bitmap, minWidth, minHeight));
        drawableCache.put(resId, new SoftReference(drawable));
        return drawable;
    }

    /**
     * The target density is densityDpi squared over 240 (DENSITY_HIGH), truncated to int: 320 dpi
     * gives 320 * 1.333 = 426, 240 gives 240, 160 gives 106. A BitmapDrawable sizes itself by the
     * ratio of target density to the bitmap's own density, so this value sets the drawn size.
     */
    public static Drawable toDensityDrawable(Context context, Bitmap bitmap) {
        // Read once; later calls and loadNinePatchDrawable reuse the stored value.
        if (screenDensity == 0) {
            DisplayMetrics metrics = new DisplayMetrics();
            ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
            screenDensity = metrics.densityDpi;
        }
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        // 以240dpi为基准按屏幕密度缩放
        drawable.setTargetDensity((int) (screenDensity * (screenDensity * 1.0f / DisplayMetrics.DENSITY_HIGH)));
        return drawable;
    }

    /**
     * Wraps the bitmap without setting any target density, unlike toDensityDrawable.
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        return new BitmapDrawable(bitmap);
    }

    /**
     * Returns a new array holding image id's bytes; id must lie in 1 to 90, the range the 91
     * entries of chunkOffsets allow, or an index goes out of bounds. Example: id 1 gives 302 bytes
     * from offset 0. Returns null when the pack cannot be loaded.
     */
    public static byte[] loadRawChunk(Context context, int id) {
        byte[] chunk = null;
        // Skipped when decodeBitmap has already filled resourceData, in which case no asset is
        // opened here.
        if (resourceData == null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(AssetStrings.DEC1);
                // The last offset is the whole pack size, 381670 bytes.
                // Read whole into a local buffer, so a failed or short read caches nothing.
                byte[] data = new byte[chunkOffsets[chunkOffsets.length - 1]];
                new DataInputStream(is).readFully(data);
                resourceData = XorDecoder.xor(data);
            } catch (OutOfMemoryError oom) {
                // resourceData stays null after a failure, so the next call retries the whole
                // load.
                System.gc();
                return null;
            } catch (IOException e) {
                return null;
            } finally {
                // Close errors are ignored; if the read succeeded, the data is already decoded and
                // stored.
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e2) {
                    }
                }
            }
        }
        // The length is the gap between neighbouring offsets, e.g. id 2 yields 1718 - 302 = 1416
        // bytes.
        chunk = new byte[(chunkOffsets[id] - chunkOffsets[id - 1])];
        // Copying lets callers change the returned array without touching the shared pack.
        for (int i = 0; i < chunk.length; i++) {
            chunk[i] = resourceData[chunkOffsets[id - 1] + i];
        }
        return chunk;
    }

    /**
     * Decodes image id straight from the shared pack without copying or caching, so each call
     * returns a new Bitmap; BitmapFactory yields null if the slice is not a decodable image. The
     * id range and load-failure rules match loadRawChunk.
     */
    public static Bitmap decodeBitmap(Context context, int id) {
        // Same one-time load as in loadRawChunk, but from AssetStrings.DEC2.
        if (resourceData == null) {
            InputStream is = null;
            try {
                is = context.getAssets().open(AssetStrings.DEC2);
                // Read whole into a local buffer, so a failed or short read caches nothing.
                byte[] data = new byte[chunkOffsets[chunkOffsets.length - 1]];
                new DataInputStream(is).readFully(data);
                resourceData = XorDecoder.xor(data);
            } catch (OutOfMemoryError oom) {
                System.gc();
                return null;
            } catch (IOException e2) {
                return null;
            } finally {
                if (is != null) {
                    try {
                        is.close();
                    } catch (IOException e3) {
                    }
                }
            }
        }
        // Example: id 3 decodes 3137 - 1718 = 1419 bytes starting at offset 1718.
        return BitmapFactory.decodeByteArray(resourceData, chunkOffsets[id - 1], chunkOffsets[id] - chunkOffsets[id - 1]);
    }

    /**
     * Same cache and failure rules as loadScaledDrawable, but the decoded bitmap goes to
     * toDensityDrawable unscaled.
     */
    public static Drawable loadDrawable(Context context, int resId) {
        Drawable drawable = null;
        if (drawableCache.containsKey(resId)) {
            drawable = drawableCache.get(resId).get();
            if (drawable != null) {
                return drawable;
            }
        }
        Bitmap bitmap = decodeBitmap(context, resId);
        if (bitmap == null) {
            return null;
        }
        drawable = toDensityDrawable(context, bitmap);
        drawableCache.put(resId, new SoftReference(drawable));
        return drawable;
    }

    /**
     * Builds a new NinePatchDrawable on each call from the bitmap that loadBitmap caches, using
     * its nine-patch chunk and NinePatchInfo.parse(chunk).bounds as padding; the result is not
     * stored in drawableCache. Returns null when the chunk fails isNinePatchChunk, and any
     * exception, including a null bitmap from a failed load, is printed and turned into null.
     */
    public static NinePatchDrawable loadNinePatchDrawable(Context context, int resId) {
        try {
            Bitmap bitmap = loadBitmap(context, resId);
            byte[] chunk = bitmap.getNinePatchChunk();
            if (!NinePatch.isNinePatchChunk(chunk)) {
                return null;
            }
            NinePatchDrawable drawable = new NinePatchDrawable(bitmap, chunk, NinePatchInfo.parse(chunk).bounds, null);
            drawable.getPadding(new Rect());
            // Same lazy density read as in toDensityDrawable, since this path does not call it.
            if (screenDensity == 0) {
                DisplayMetrics metrics = new DisplayMetrics();
                ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(metrics);
                screenDensity = metrics.densityDpi;
            }
            // Same squared-density target as toDensityDrawable, e.g. 480 dpi gives 960.
            drawable.setTargetDensity((int) (screenDensity * (screenDensity * 1.0f / DisplayMetrics.DENSITY_HIGH)));
            return drawable;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
