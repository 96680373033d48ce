package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * 编码字符串
 */
public class EncodedStrings {
	
	public static final byte[] keyBytes = {-126, -49, 13, -107, 0, 26, -108, 44, 4};
	/**
	 * Decoded once at class initialization, so later writes to keyBytes leave keyString unchanged.
	 */
	public static final String keyString = XorDecoder.decodeText(keyBytes);
	
	public static final byte[] tagBytes = {17, 17, -38, 6, -104, 116, -63, 2, 92, 3, -22, -97, 2, -32, 95, 42, -32, 118, 51, 60, -127, -8, 62};
	public static final String tagString = XorDecoder.decodeText(tagBytes);
}
