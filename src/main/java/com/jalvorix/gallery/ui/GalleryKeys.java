/*
 * Pairs an empty byte array and a twelve-byte array with strings that the bytes package's
 * XorDecoder decodes during static initialization.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.XorDecoder;

public class GalleryKeys {

    public static final byte[] emptyBytes = new byte[]{};
    public static final String emptyText = XorDecoder.decodeText(emptyBytes);
    public static final byte[] encodedKey = new byte[]{(byte) 0x81, (byte) 0xe0, 0x01, (byte) 0x96, 0x1c, 0x2b,
            (byte) 0x99, 0x05, 0x1d, 0x63, (byte) 0xe1, (byte) 0xea};
    public static final String decodedKey = XorDecoder.decodeText(encodedKey);
}
