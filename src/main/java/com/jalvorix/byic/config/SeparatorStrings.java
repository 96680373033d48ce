/*
 * One string decoded at class initialization from five bytes by XorDecoder.decode.
 */
package com.jalvorix.byic.config;

public class SeparatorStrings {
    public static final byte[] firstBytes = {(byte)0x9D, (byte)0xBF, (byte)0xF7, (byte)0x90, (byte)0xBA};
    public static final String first = XorDecoder.decode(firstBytes);
}
