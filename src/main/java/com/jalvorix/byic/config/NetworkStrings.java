/*
 * Seven strings, each decoded once by XorDecoder.decode at class initialization; editing a public
 * array later leaves its string unchanged.
 */
package com.jalvorix.byic.config;

public class NetworkStrings {
    /**
     * Empty, so first holds decode's result for zero-length input.
     */
    public static final byte[] firstBytes = {};
    public static final String first = XorDecoder.decode(firstBytes);
    /**
     * The same bytes as ErrorStrings.firstBytes.
     */
    public static final byte[] secondBytes = {(byte)0x97, (byte)0xB7};
    public static final String second = XorDecoder.decode(secondBytes);
    /**
     * The same eleven bytes as ErrorStrings.secondBytes and SuffixStrings.firstBytes.
     */
    public static final byte[] thirdBytes = {(byte)0xC4, (byte)0xF8, (byte)0xB5, (byte)0xCA, (byte)0xE3, 0x0C, 0x1D, (byte)0xCC, (byte)0xC6, (byte)0xD4, (byte)0xD8};
    public static final String third = XorDecoder.decode(thirdBytes);
    public static final byte[] fourthBytes = {(byte)0xDE, (byte)0xE4, (byte)0xA4, (byte)0xC7};
    public static final String fourth = XorDecoder.decode(fourthBytes);
    /**
     * This string and sixth each come from a single byte.
     */
    public static final byte[] fifthBytes = {(byte)0xE1};
    public static final String fifth = XorDecoder.decode(fifthBytes);
    public static final byte[] sixthBytes = {(byte)0xE7};
    public static final String sixth = XorDecoder.decode(sixthBytes);
    public static final byte[] seventhBytes = {(byte)0xD5, (byte)0xE8, (byte)0xBF, (byte)0xC7, (byte)0xA1, 0x33, 0x29, (byte)0xAD, (byte)0xCB, (byte)0xC3, (byte)0x8C, (byte)0xD9, (byte)0x8E, (byte)0x84, (byte)0xE1, 0x13, 0x5E, (byte)0xF3, (byte)0xDC};
    public static final String seventh = XorDecoder.decode(seventhBytes);
}
