/*
 * Three strings, each decoded once at class initialization by XorDecoder.decode from the array
 * declared just before it.
 */
package com.jalvorix.byic.config;

public class CommonStrings {
    public static final byte[] firstBytes = {(byte)0xDA, (byte)0xF6, (byte)0xB6, (byte)0xE1, (byte)0xE5, 0x1A};
    /**
     * Fixed when the class loads; editing the public array later does not change it.
     */
    public static final String first = XorDecoder.decode(firstBytes);
    /**
     * Repeats firstBytes byte for byte.
     */
    public static final byte[] secondBytes = {(byte)0xDA, (byte)0xF6, (byte)0xB6, (byte)0xE1, (byte)0xE5, 0x1A};
    public static final String second = XorDecoder.decode(secondBytes);
    public static final byte[] thirdBytes = {(byte)0xC8, (byte)0xFE, (byte)0xB1, (byte)0xD0, (byte)0xE0, 0x11, 0x05, (byte)0xE4, (byte)0x80, (byte)0xDE, (byte)0xCF, (byte)0xF2, (byte)0xB6, (byte)0x91};
    public static final String third = XorDecoder.decode(thirdBytes);
}
