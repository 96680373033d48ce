/*
 * Decodes a single byte array once, when the class is initialized, and exposes the array and its
 * string.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsD {
    public static final byte[] encoded = new byte[] {21,29,-46,30,-50,-12,46,-2,-52,-7,2};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
