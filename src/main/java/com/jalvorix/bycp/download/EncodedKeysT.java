/*
 * Decodes one byte array into a String constant at class load.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysT {
    public static final byte[] keyBytesT1 = new byte[] { 71, 52, -16, 63, -1, -79, 56, -44, -1, -53, 50, 52, -21, 81 };
    public static final String keyT1 = XorDecoder.decodeText(keyBytesT1);
}
