/*
 * Exposes a five-byte array and the string decoded from it at class initialization.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsM {
    public static final byte[] encoded = new byte[] {4,20,-48,2,-35};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
	
}
