/*
 * Decodes one byte array at class initialization; its bytes equal those of
 * EncodedStringsI.encoded3.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsL {
    public static final byte[] encoded = new byte[] {17,17,-38,6,-104,116,-63,2,92,3,-22,-97,2,-32,95,42,-32,118,51,60,-127,-8,62};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
