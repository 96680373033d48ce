/*
 * Three strings, each decoded once at class initialization by XorDecoder.decode, from arrays of
 * fifteen, five and one byte.
 */
package com.jalvorix.byic.config;

public class LabelStrings {
    public static final byte[] firstBytes = {(byte)0xDB, (byte)0xE6, (byte)0xB1, (byte)0x90, (byte)0xF5, 0x17, 0x07, (byte)0xE8, (byte)0xDA, (byte)0xC6, (byte)0xC8, (byte)0xBF, (byte)0xA5, (byte)0xD1, (byte)0xE1};
    /**
     * Fixed when the class loads; changing firstBytes afterwards does not alter it.
     */
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xD9, (byte)0xE5, (byte)0xA0, (byte)0x93, (byte)0xB4};
    public static final String second = XorDecoder.decode(secondBytes);
    public static final byte[] thirdBytes = {(byte)0x89};
    public static final String third = XorDecoder.decode(thirdBytes);
}
