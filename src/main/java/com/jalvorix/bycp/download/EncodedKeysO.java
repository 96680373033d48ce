package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * Holds eight byte arrays, each decoded by XorDecoder.decodeText into a String constant once, when
 * the class initializes, so later reads of a constant repeat no work.
 */
public class EncodedKeysO {
    public static final byte[] keyBytesO1 = new byte[] { 18, 10, -45, 81, -123, -79, 67, -79, -40, -28, 3, 88, -39, 24, -44, -12, 92, -84, -103, -75 };
    public static final String keyO1 = XorDecoder.decodeText(keyBytesO1);

    public static final byte[] keyBytesO2 = new byte[] { 18, 10, -45, 81, -123, -79, 67, -79, -40, -28, 3, 88, -39, 24, -44, -12, 92, -84, -103, -75 };
    public static final String keyO2 = XorDecoder.decodeText(keyBytesO2);

    public static final byte[] keyBytesO3 = new byte[] { 3, 29, -45, 20, -52, -12, 92, -9, -53, -27, 10, 88 };
    public static final String keyO3 = XorDecoder.decodeText(keyBytesO3);

    public static final byte[] keyBytesO4 = new byte[] { 36, 42, -6, 48, -20, -44, 92, -59, -8, -56, 43, 61, -97 };
    public static final String keyO4 = XorDecoder.decodeText(keyBytesO4);

    public static final byte[] keyBytesO5 = new byte[] { 71, 80 };
    public static final String keyO5 = XorDecoder.decodeText(keyBytesO5);

    public static final byte[] keyBytesO6 = new byte[] { 71, 49, -15, 37, -3, -42, 57, -61, -103, -38, 53, 49, -14, 48, -22, -56, 92, -38, -4, -45, 75 };
    public static final String keyO6 = XorDecoder.decodeText(keyBytesO6);

    public static final byte[] keyBytesO7 = new byte[] { 71, 44, -6, 41, -20, -67 };
    public static final String keyO7 = XorDecoder.decodeText(keyBytesO7);

    public static final byte[] keyBytesO8 = new byte[] { 71, 44, -6, 41, -20, -67 };
    public static final String keyO8 = XorDecoder.decodeText(keyBytesO8);
}
