/*
 * Decodes byte arrays into header names; applyHeaders uses keyR1 for the mode-1 range value and
 * keyR2 for the full-download header.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysR {
    public static final byte[] keyBytesR1 = new byte[] { 53, 25, -47, 22, -35 };
    public static final String keyR1 = XorDecoder.decodeText(keyBytesR1);

    public static final byte[] keyBytesR2 = new byte[] { 53, 25, -47, 22, -35 };
    public static final String keyR2 = XorDecoder.decodeText(keyBytesR2);
}
