/*
 * Holds encoded byte arrays and their decoded strings, built by XorDecoder when the class loads.
 * The contents repeat: pairBytesA and pairBytesD hold the same two bytes, and pairBytesB,
 * pairBytesC and pairBytesE hold the same nine bytes.
 */
package com.jalvorix.bycp.strings;

public class PairKeys {

    /**
     * decodeText is also called with zero-length arrays here, so it has to accept empty input.
     */
    public static final byte[] emptyBytesA = new byte[]{};
    public static final String emptyTextA = XorDecoder.decodeText(emptyBytesA);
    public static final byte[] pairBytesA = new byte[]{0x5c, 0x5e};
    public static final String pairTextA = XorDecoder.decodeText(pairBytesA);
    /**
     * A separate array with the same contents as pairBytesC and pairBytesE, so comparing them
     * needs Arrays.equals rather than ==.
     */
    public static final byte[] pairBytesB = new byte[]{0x15, 0x17, (byte) 0xca, 0x02, (byte) 0xdd, (byte) 0xdd,
            0x15, (byte) 0xe2, (byte) 0xcd};
    public static final String pairTextB = XorDecoder.decodeText(pairBytesB);
    public static final byte[] pairBytesC = new byte[]{0x15, 0x17, (byte) 0xca, 0x02, (byte) 0xdd, (byte) 0xdd, 0x15,
            (byte) 0xe2, (byte) 0xcd};
    public static final String pairTextC = XorDecoder.decodeText(pairBytesC);

    public static final byte[] emptyBytesB = new byte[]{};
    public static final String emptyTextB = XorDecoder.decodeText(emptyBytesB);
    public static final byte[] pairBytesD = new byte[]{0x5c, 0x5e};
    public static final String pairTextD = XorDecoder.decodeText(pairBytesD);
    public static final byte[] pairBytesE = new byte[]{0x15, 0x17, (byte) 0xca, 0x02, (byte) 0xdd, (byte) 0xdd,
            0x15, (byte) 0xe2, (byte) 0xcd};
    public static final String pairTextE = XorDecoder.decodeText(pairBytesE);
}
