/*
 * One string decoded at class initialization by XorDecoder.decode from a six-byte array.
 */
package com.jalvorix.byic.config;

public class ColorStrings {
    public static final byte[] firstBytes = {(byte)0xD9, (byte)0xFF, (byte)0xAF, (byte)0xC9, (byte)0xED, 0x0E};
    public static final String first = XorDecoder.decode(firstBytes);
}
