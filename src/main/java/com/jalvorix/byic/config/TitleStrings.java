/*
 * One string, decoded once at class initialization by XorDecoder.decode from a twelve-byte array.
 */
package com.jalvorix.byic.config;

public class TitleStrings {
    public static final byte[] firstBytes = {(byte)0xC8, (byte)0xFE, (byte)0xB1, (byte)0xD0, (byte)0xD3, 0x13, 0x01, (byte)0xF3, (byte)0xDC, (byte)0xC6, (byte)0xCB, (byte)0xF4};
    public static final String first = XorDecoder.decode(firstBytes);
}
