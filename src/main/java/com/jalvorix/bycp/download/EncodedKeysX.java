/*
 * Decodes the header name that prepare adds in mode 0.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysX {
    public static final byte[] keyBytesX1 = new byte[] { 53, 25, -47, 22, -35 };
    public static final String keyX1 = XorDecoder.decodeText(keyBytesX1);
}
