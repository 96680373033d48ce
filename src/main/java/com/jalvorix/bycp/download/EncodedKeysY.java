/*
 * Decodes three single-byte arrays into String constants with XorDecoder.decodeText when the class
 * is first loaded.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysY {
    public static final byte[] keyBytesY1 = new byte[] { 71 };
    public static final String keyY1 = XorDecoder.decodeText(keyBytesY1);

    public static final byte[] keyBytesY2 = new byte[] { 71 };
    public static final String keyY2 = XorDecoder.decodeText(keyBytesY2);

    public static final byte[] keyBytesY3 = new byte[] { 58 };
    public static final String keyY3 = XorDecoder.decodeText(keyBytesY3);
}
