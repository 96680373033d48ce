/*
 * Four strings, each decoded once at class initialization by XorDecoder.decode from the array
 * declared before it.
 */
package com.jalvorix.byic.config;

public class ErrorStrings {
    /**
     * The same two bytes as NetworkStrings.secondBytes.
     */
    public static final byte[] firstBytes = {(byte)0x97, (byte)0xB7};
    public static final String first = XorDecoder.decode(firstBytes);
    /**
     * The same eleven bytes as fourthBytes, NetworkStrings.thirdBytes and
     * SuffixStrings.firstBytes.
     */
    public static final byte[] secondBytes = {(byte)0xC4, (byte)0xF8, (byte)0xB5, (byte)0xCA, (byte)0xE3, 0x0C, 0x1D, (byte)0xCC, (byte)0xC6, (byte)0xD4, (byte)0xD8};
    public static final String second = XorDecoder.decode(secondBytes);
    /**
     * Eighteen bytes whose first byte differs from every other array here.
     */
    public static final byte[] thirdBytes = {0x4A, 0x26, 0x7D, 0x5B, 0x06, (byte)0xDE, 0x44, (byte)0xE8, (byte)0xC6, (byte)0xD4, (byte)0xD8, (byte)0xFE, (byte)0xB4, (byte)0xC7, (byte)0xAC, 0x53, 0x49, (byte)0xBE};
    public static final String third = XorDecoder.decode(thirdBytes);
    public static final byte[] fourthBytes = {(byte)0xC4, (byte)0xF8, (byte)0xB5, (byte)0xCA, (byte)0xE3, 0x0C, 0x1D, (byte)0xCC, (byte)0xC6, (byte)0xD4, (byte)0xD8};
    public static final String fourth = XorDecoder.decode(fourthBytes);
}
