/*
 * Decodes three byte arrays into String constants with XorDecoder.decodeText when the class is
 * first loaded.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysP {
    public static final byte[] keyBytesP1 = new byte[] {  };
    public static final String keyP1 = XorDecoder.decodeText(keyBytesP1);

    public static final byte[] keyBytesP2 = new byte[] { 21, 29, -46, 30, -50, -12, 92, -2, -52, -2, 71, 12, -42, 28, -35, -79, 8, -85 };
    public static final String keyP2 = XorDecoder.decodeText(keyBytesP2);

    public static final byte[] keyBytesP3 = new byte[] { 71, 88 };
    public static final String keyP3 = XorDecoder.decodeText(keyBytesP3);
}
