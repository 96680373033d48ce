/*
 * Holds four encoded bytes and their decoded string, set up the same way as ShortKey but with
 * different bytes.
 */
package com.jalvorix.bycp.strings;

public class TinyKey {

    public static final byte[] encodedKey = new byte[]{0x04, 0x10, (byte) 0xd6, 0x15};
    public static final String decodedKey = XorDecoder.decodeText(encodedKey);
}
