/*
 * One string, decoded by XorDecoder.decode from its eight-byte array at class initialization.
 */
package com.jalvorix.byic.config;

public class CacheStrings {
    public static final byte[] firstBytes = {(byte)0xEA, (byte)0xFD, (byte)0xA9, (byte)0xDF, (byte)0xF8, 0x17, 0x0A, (byte)0xE7};
    public static final String first = XorDecoder.decode(firstBytes);
}
