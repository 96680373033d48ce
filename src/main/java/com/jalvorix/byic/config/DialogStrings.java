/*
 * Six strings, each decoded once by XorDecoder.decode from the byte array just before it when the
 * class initializes. The strings are fixed at that point, so later edits to the public arrays
 * change nothing already decoded.
 */
package com.jalvorix.byic.config;

public class DialogStrings {
    public static final byte[] firstBytes = {(byte)0xD5, (byte)0xF2, (byte)0x99, (byte)0xDD, (byte)0xFC, 0x21, 0x16, (byte)0xE5, (byte)0xCC, (byte)0xC8, (byte)0xC1, (byte)0xFC, (byte)0xA3, (byte)0xD0, (byte)0xE8};
    public static final String first = XorDecoder.decode(firstBytes);
    /**
     * This array is firstBytes' fifteen bytes followed by five more.
     */
    public static final byte[] secondBytes = {(byte)0xD5, (byte)0xF2, (byte)0x99, (byte)0xDD, (byte)0xFC, 0x21, 0x16, (byte)0xE5, (byte)0xCC, (byte)0xC8, (byte)0xC1, (byte)0xFC, (byte)0xA3, (byte)0xD0, (byte)0xE8, 0x2D, 0x10, (byte)0xE1, (byte)0xDB, (byte)0xC2};
    public static final String second = XorDecoder.decode(secondBytes);
    /**
     * Starts with the same three bytes as firstBytes, then differs.
     */
    public static final byte[] thirdBytes = {(byte)0xD5, (byte)0xF2, (byte)0x99, (byte)0xD7, (byte)0xEF, 0x11, 0x0A, (byte)0xDF, (byte)0xCE, (byte)0xCB, (byte)0xC0, (byte)0xCE, (byte)0xAB, (byte)0xCD, (byte)0xEB};
    public static final String third = XorDecoder.decode(thirdBytes);
    /**
     * Shares its first eight bytes with thirdBytes and is one byte shorter.
     */
    public static final byte[] fourthBytes = {(byte)0xD5, (byte)0xF2, (byte)0x99, (byte)0xD7, (byte)0xEF, 0x11, 0x0A, (byte)0xDF, (byte)0xDC, (byte)0xD3, (byte)0xCD, (byte)0xE5, (byte)0xA3, (byte)0xCD};
    public static final String fourth = XorDecoder.decode(fourthBytes);
    /**
     * This array and sixthBytes do not begin with the three-byte prefix shared by the first four
     * arrays.
     */
    public static final byte[] fifthBytes = {(byte)0xC5, (byte)0xF2, (byte)0xA9, (byte)0xD0, (byte)0xD3, 0x1A, 0x0B, (byte)0xF7, (byte)0xC1, (byte)0xCB, (byte)0xC3, (byte)0xF0, (byte)0xA2, (byte)0xDF, (byte)0xFC, 0x0E, 0x17};
    public static final String fifth = XorDecoder.decode(fifthBytes);
    public static final byte[] sixthBytes = {(byte)0xDE, (byte)0xF4, (byte)0xA5, (byte)0xD1, (byte)0xE1, 0x13, 0x01, (byte)0xEE, (byte)0xCB, (byte)0xF8, (byte)0xC8, (byte)0xFE, (byte)0xB1, (byte)0xD0, (byte)0xE0, 0x11, 0x05, (byte)0xE4, (byte)0xCE, (byte)0xD7, (byte)0xDC, (byte)0xE2};
    public static final String sixth = XorDecoder.decode(sixthBytes);
}
