/*
 * Decodes four short byte arrays into String constants with XorDecoder.decodeText, once, when the
 * class is loaded.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysS {
    public static final byte[] keyBytesS1 = new byte[] { 71 };
    public static final String keyS1 = XorDecoder.decodeText(keyBytesS1);

    public static final byte[] keyBytesS2 = new byte[] { 71 };
    public static final String keyS2 = XorDecoder.decodeText(keyBytesS2);

    public static final byte[] keyBytesS3 = new byte[] { 71 };
    public static final String keyS3 = XorDecoder.decodeText(keyBytesS3);

    public static final byte[] keyBytesS4 = new byte[] { 71, 88 };
    public static final String keyS4 = XorDecoder.decodeText(keyBytesS4);
}
