/*
 * Holds four encoded bytes and the string that XorDecoder derives from them when the class loads.
 */
package com.jalvorix.bycp.strings;

public class ShortKey {

    public static final byte[] encodedKey = new byte[]{0x17, 0x19, (byte) 0xdc, 0x1a};
    public static final String decodedKey = XorDecoder.decodeText(encodedKey);
}
