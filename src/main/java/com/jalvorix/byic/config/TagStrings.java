/*
 * Five strings decoded at class initialization by XorDecoder.decode from the arrays before them.
 */
package com.jalvorix.byic.config;

public class TagStrings {
    public static final byte[] firstBytes = {(byte)0x80};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0x97};
    public static final String second = XorDecoder.decode(secondBytes);
    /**
     * Empty, so third is decode's result for zero-length input.
     */
    public static final byte[] thirdBytes = {};
    public static final String third = XorDecoder.decode(thirdBytes);
    /**
     * Repeats firstBytes, just as fifthBytes repeats secondBytes.
     */
    public static final byte[] fourthBytes = {(byte)0x80};
    public static final String fourth = XorDecoder.decode(fourthBytes);
    public static final byte[] fifthBytes = {(byte)0x97};
    public static final String fifth = XorDecoder.decode(fifthBytes);
}
