/*
 * Six strings, each decoded once at class initialization by XorDecoder.decode from the array
 * declared before it.
 */
package com.jalvorix.byic.config;

public class StatusStrings {
    /**
     * The same single byte as TagStrings.secondBytes and TagStrings.fifthBytes.
     */
    public static final byte[] firstBytes = {(byte)0x97};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xEF, (byte)0xFE, (byte)0xA8, (byte)0xCD, (byte)0xF8, 0x1F, 0x0A, (byte)0xF4, (byte)0xDC, (byte)0x89, (byte)0xEF, (byte)0xC1, (byte)0x99, (byte)0xED, (byte)0xD8, 0x3F, 0x30, (byte)0xC5, (byte)0xFC, (byte)0x8A, (byte)0x81, (byte)0xAF};
    public static final String second = XorDecoder.decode(secondBytes);
    /**
     * This and the next three arrays are all empty, so third through sixth each hold whatever
     * decode yields for zero-length input.
     */
    public static final byte[] thirdBytes = {};
    public static final String third = XorDecoder.decode(thirdBytes);
    public static final byte[] fourthBytes = {};
    public static final String fourth = XorDecoder.decode(fourthBytes);
    public static final byte[] fifthBytes = {};
    public static final String fifth = XorDecoder.decode(fifthBytes);
    public static final byte[] sixthBytes = {};
    public static final String sixth = XorDecoder.decode(sixthBytes);
}
