/*
 * Two strings decoded at class initialization by XorDecoder.decode; firstBytes matches
 * ErrorStrings.secondBytes and secondBytes is empty.
 */
package com.jalvorix.byic.config;

public class SuffixStrings {
    public static final byte[] firstBytes = {(byte)0xC4, (byte)0xF8, (byte)0xB5, (byte)0xCA, (byte)0xE3, 0x0C, 0x1D, (byte)0xCC, (byte)0xC6, (byte)0xD4, (byte)0xD8};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {};
    public static final String second = XorDecoder.decode(secondBytes);
}
