/*
 * Decodes one byte array into a String constant once, at class load.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysW {
    public static final byte[] keyBytesW1 = new byte[] { 71, 49, -15, 37, -3, -42, 57, -61, -107 };
    public static final String keyW1 = XorDecoder.decodeText(keyBytesW1);
}
