/*
 * Four strings, each decoded at class initialization by XorDecoder.decode from the array just
 * before it.
 */
package com.jalvorix.byic.config;

public class MessageStrings {
    public static final byte[] firstBytes = {(byte)0x83, (byte)0xE5, (byte)0xAF, (byte)0xD3, (byte)0xE9, 0x0D, 0x14, (byte)0xE1, (byte)0xCC, (byte)0xC2, (byte)0xD8, (byte)0xF0, (byte)0xA1, (byte)0xD8, (byte)0xE5, 0x12, 0x01};
    /**
     * Fixed once the class loads; later edits to firstBytes leave it unchanged.
     */
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xDE, (byte)0xE6};
    public static final String second = XorDecoder.decode(secondBytes);
    public static final byte[] thirdBytes = {(byte)0xDB, (byte)0xF9, (byte)0xA7, (byte)0xCA, (byte)0xAC, 0x17, 0x17, (byte)0xA0, (byte)0xD8, (byte)0xD5, (byte)0xC3, (byte)0xFF, (byte)0xA1};
    public static final String third = XorDecoder.decode(thirdBytes);
    /**
     * Empty, so fourth holds whatever decode returns for zero-length input.
     */
    public static final byte[] fourthBytes = {};
    public static final String fourth = XorDecoder.decode(fourthBytes);
}
