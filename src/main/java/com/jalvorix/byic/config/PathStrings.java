/*
 * Two strings decoded at class initialization by XorDecoder.decode; firstBytes is empty and
 * secondBytes holds twelve bytes.
 */
package com.jalvorix.byic.config;

public class PathStrings {
    public static final byte[] firstBytes = {};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xC2, (byte)0xF4, (byte)0xBE, (byte)0xCA, (byte)0xD3, 0x13, 0x01, (byte)0xF3, (byte)0xDC, (byte)0xC6, (byte)0xCB, (byte)0xF4};
    public static final String second = XorDecoder.decode(secondBytes);
}
