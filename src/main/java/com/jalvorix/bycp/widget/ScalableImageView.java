/*
 * Decodes a stream into a bitmap, scales it in advance when a cover size is set, then hands it to
 * the ImageView. setImageSize must come before setImageStream for any scaling to happen.
 * setPosType also switches the view to CENTER_CROP.
 */
package com.jalvorix.bycp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

/**
 * An ImageView that shows an image read from a stream, scaled to cover the given size.
 */
public class ScalableImageView extends ImageView {
	private POSTYPE posType = POSTYPE.COVER;
	private int imageWidth;
	private int imageHeight;

	public ScalableImageView(Context context) {
		super(context);
	}

	public void setPosType(POSTYPE posType) {
		this.posType = posType;
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setImageSize(int width, int height) {
		imageWidth = width;
		imageHeight = height;
	}

	/** Shows the image read from the stream; a null or unreadable stream leaves the view as it is. */
	public void setImageStream(InputStream stream) {
		if (stream == null) {
			return;
		}
		Bitmap bitmap = BitmapFactory.decodeStream(stream);
		if (bitmap == null) {
			return;
		}
		if (posType == POSTYPE.COVER && imageWidth > 0 && imageHeight > 0) {
			// The larger of the two ratios makes the bitmap at least as big as the target on both
			// axes. For example, 200x100 into 100x100 gives max(0.5, 1.0) = 1.0 and stays 200x100,
			// and the view then crops its sides.
			float scale = Math.max((float) imageWidth / bitmap.getWidth(), (float) imageHeight / bitmap.getHeight());
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
					Math.round(bitmap.getHeight() * scale), true);
		}
		setImageBitmap(bitmap);
	}
}
