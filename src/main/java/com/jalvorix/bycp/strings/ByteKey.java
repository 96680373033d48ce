/*
 * Holds one encoded byte and its string, decoded once when the class loads.
 */
package com.jalvorix.bycp.strings;

public class ByteKey {

    public static final byte[] encodedKey = new byte[]{(byte) 0x4b};
    public static final String decodedKey = XorDecoder.decodeText(encodedKey);
}
