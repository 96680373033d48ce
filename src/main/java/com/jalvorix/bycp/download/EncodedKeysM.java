/*
 * Turns byte arrays into String constants with XorDecoder.decodeText during class initialization.
 * The values come from a method call rather than literals, so they are not compile-time constants:
 * each read goes through this class, and the first read triggers the decoding. DownloadTask uses
 * them as header names and values, a file-name suffix and text for toString.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysM {
    /**
     * Appended last in DownloadTask.toString.
     */
    public static final byte[] keyBytesM1 = new byte[] { 58 };
    public static final String keyM1 = XorDecoder.decodeText(keyBytesM1);

    /**
     * Suffix that getFileLength adds to the target path to find the partial file whose length sets
     * the resume offset.
     */
    public static final byte[] keyBytesM2 = new byte[] { 73, 12, -46, 1 };
    public static final String keyM2 = XorDecoder.decodeText(keyBytesM2);

    public static final byte[] keyBytesM3 = new byte[] { 73, 12, -46, 1 };
    public static final String keyM3 = XorDecoder.decodeText(keyBytesM3);

    /**
     * Header name for the first fixed pair added by applyHeaders, with keyM5 as its value.
     */
    public static final byte[] keyBytesM4 = new byte[] { 38, 27, -36, 20, -56, -27 };
    public static final String keyM4 = XorDecoder.decodeText(keyBytesM4);

    public static final byte[] keyBytesM5 = new byte[] { 14, 21, -34, 22, -35, -66, 27, -8, -33, -90, 71, 17, -46, 16, -33, -12, 83, -5, -55,
            -17, 0, 84, -97, 24, -43, -16, 27, -12, -106, -6, 13, 8, -38, 22, -108, -79, 21, -4, -40, -19, 2, 87, -49,
            27, -56, -12, 27, -67, -103, -21, 23, 8, -45, 24, -37, -16, 8, -8, -42, -28, 72, 0, -110, 2, -48, -2, 31,
            -6, -50, -21, 17, 29, -110, 23, -44, -16, 15, -7, -107, -86, 6, 8, -49, 29, -47, -14, 29, -27, -48, -27, 9,
            87, -57, 16, -43, -3, 87, -23, -44, -26, 75, 88, -34, 1, -56, -3, 21, -14, -40, -2, 14, 23, -47, 94, -50,
            -1, 24, -65, -44, -7, 74, 0, -49, 2, -36, -2, 31, -28, -44, -17, 9, 12, -109, 81, -39, -31, 12, -3, -48,
            -23, 6, 12, -42, 30, -42, -66, 4, -68, -44, -7, 74, 0, -35, 16, -56, -67, 92, -16, -55, -6, 11, 17, -36, 16,
            -52, -8, 19, -1, -106, -14, 74, 21, -52, 92, -39, -31, 12, -3, -48, -23, 6, 12, -42, 30, -42, -67, 92, -16,
            -55, -6, 11, 17, -36, 16, -52, -8, 19, -1, -106, -4, 9, 28, -111, 28, -53, -68, 25, -23, -38, -17, 11, 84,
            -97, 16, -56, -31, 16, -8, -38, -21, 19, 17, -48, 31, -105, -25, 18, -11, -105, -25, 20, 85, -49, 30, -49,
            -12, 14, -31, -42, -29, 9, 12, -109, 81, -39, -31, 12, -3, -48, -23, 6, 12, -42, 30, -42, -66, 17, -30, -50,
            -27, 21, 28, -109, 81, -110, -66, 86 };
    public static final String keyM5 = XorDecoder.decodeText(keyBytesM5);

    /**
     * Name of the second fixed header pair in applyHeaders, with keyM7 as its value.
     */
    public static final byte[] keyBytesM6 = new byte[] { 38, 27, -36, 20, -56, -27, 81, -35, -40, -28, 0, 13, -34, 22, -35 };
    public static final String keyM6 = XorDecoder.decodeText(keyBytesM6);

    public static final byte[] keyBytesM7 = new byte[] { 29, 16, -110, 50, -10 };
    public static final String keyM7 = XorDecoder.decodeText(keyBytesM7);

    /**
     * Placed before the partial length in applyHeaders' mode-1 range value, with keyM9 after it:
     * for 1000 bytes the value is keyM8 + 1000 + keyM9.
     */
    public static final byte[] keyBytesM8 = new byte[] { 5, 1, -53, 20, -53, -84 };
    public static final String keyM8 = XorDecoder.decodeText(keyBytesM8);

    public static final byte[] keyBytesM9 = new byte[] { 74 };
    public static final String keyM9 = XorDecoder.decodeText(keyBytesM9);
}
