/*
 * Decodes byte arrays into String constants with XorDecoder.decodeText during class
 * initialization; DownloadTask uses some of them as log prefixes and to read the content length.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysU {
    public static final byte[] keyBytesU1 = new byte[] { -127, -15, 52, -108, 50, 57, -108, 38, 10, 111, -32, -62, 91, -55, 51, 121, -63, 44 };
    public static final String keyU1 = XorDecoder.decodeText(keyBytesU1);

    /**
     * Log prefix written with the current time once a download is renamed to its target.
     */
    public static final byte[] keyBytesU2 = new byte[] { -126, -42, 51, -105, 48, 1 };
    public static final String keyU2 = XorDecoder.decodeText(keyBytesU2);

    public static final byte[] keyBytesU3 = new byte[] { 65, 8, -48, 24, -42, -27, 25, -29, -124 };
    public static final String keyU3 = XorDecoder.decodeText(keyBytesU3);

    public static final byte[] keyBytesU4 = new byte[] {  };
    public static final String keyU4 = XorDecoder.decodeText(keyBytesU4);

    public static final byte[] keyBytesU5 = new byte[] { 65, 30, -42, 29, -35, -1, 29, -4, -36, -73 };
    public static final String keyU5 = XorDecoder.decodeText(keyBytesU5);

    /**
     * Log prefix for the new state; setState writes it only when DebugLog.debugEnabled is set,
     * even when the state is unchanged.
     */
    public static final byte[] keyBytesU6 = new byte[] { 35, 23, -56, 31, -44, -2, 29, -11, -19, -21, 20, 19, -111, 27, -39, -25, 29, -79, -54, -17, 19, 43, -53, 16, -52, -12, 84, -72, -103 };
    public static final String keyU6 = XorDecoder.decodeText(keyBytesU6);

    public static final byte[] keyBytesU7 = new byte[] { 36, 23, -47, 5, -35, -1, 8, -68, -11, -17, 9, 31, -53, 25 };
    public static final String keyU7 = XorDecoder.decodeText(keyBytesU7);

    /**
     * Name of the response header that getContentLength parses.
     */
    public static final byte[] keyBytesU8 = new byte[] { 36, 23, -47, 5, -35, -1, 8, -68, -21, -21, 9, 31, -38 };
    public static final String keyU8 = XorDecoder.decodeText(keyBytesU8);

    /**
     * getContentLength parses from just after the last occurrence of this text in the header
     * value.
     */
    public static final byte[] keyBytesU9 = new byte[] { 72 };
    public static final String keyU9 = XorDecoder.decodeText(keyBytesU9);
}
