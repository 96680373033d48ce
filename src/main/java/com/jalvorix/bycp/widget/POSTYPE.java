package com.jalvorix.bycp.widget;

/**
 * How ScalableImageView fits its image.
 */
public enum POSTYPE {
	/** Scaled to cover the whole size, cropped at the sides. */
	COVER
}
