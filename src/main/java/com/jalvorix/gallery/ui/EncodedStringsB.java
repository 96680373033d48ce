/*
 * Decodes one byte array through DecoderUtil at class initialization and exposes both the array
 * and the result.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsB {
    public static final byte[] encoded = new byte[] {8,22,-4,29,-47,-14,23,-61,-42,-1,20,29};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
