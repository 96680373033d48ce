/*
 * Decodes four byte arrays into String constants at class initialization through
 * XorDecoder.decodeText; the decoding runs once per class load.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysQ {
    public static final byte[] keyBytesQ1 = new byte[] { 71, 49, -15, 37, -3, -42, 57, -61, -107 };
    public static final String keyQ1 = XorDecoder.decodeText(keyBytesQ1);

    public static final byte[] keyBytesQ2 = new byte[] { 71, 49, -15, 37, -3, -42, 57, -61, -107 };
    public static final String keyQ2 = XorDecoder.decodeText(keyBytesQ2);

    public static final byte[] keyBytesQ3 = new byte[] { 71, 44, -6, 41, -20, -67 };
    public static final String keyQ3 = XorDecoder.decodeText(keyBytesQ3);

    public static final byte[] keyBytesQ4 = new byte[] { 71, 44, -6, 41, -20, -67 };
    public static final String keyQ4 = XorDecoder.decodeText(keyBytesQ4);
}
