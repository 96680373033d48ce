/*
 * Decodes the log prefix that prepare writes, with the display name, for a mode-1 resume.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysZ {
    public static final byte[] keyBytesZ1 = new byte[] { 19, 25, -52, 26, -104, 116, -63, 2, 92, 3, -22, -97, 2, -32, 95, 42, -32, 118, 51,
            60, -127, -8, 62 };
    public static final String keyZ1 = XorDecoder.decodeText(keyBytesZ1);
}
