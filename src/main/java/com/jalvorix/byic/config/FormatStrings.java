/*
 * Two strings decoded at class initialization by XorDecoder.decode; firstBytes is empty and
 * secondBytes holds thirteen bytes.
 */
package com.jalvorix.byic.config;

public class FormatStrings {
    public static final byte[] firstBytes = {};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xDC, (byte)0xE4, (byte)0xB5, (byte)0xD6, (byte)0xAC, 0x0C, 0x01, (byte)0xF7, (byte)0xDD, (byte)0xCE, (byte)0xD8, (byte)0xF4, (byte)0xE6};
    public static final String second = XorDecoder.decode(secondBytes);
}
