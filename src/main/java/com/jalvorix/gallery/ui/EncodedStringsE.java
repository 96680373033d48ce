/*
 * Exposes one byte array and the string decoded from it at class initialization.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsE {
    public static final byte[] encoded = new byte[] {68,77,-113,68,-120,-92,76};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
