/*
 * Two strings decoded at class initialization by XorDecoder.decode; secondBytes is firstBytes'
 * eleven bytes followed by four more.
 */
package com.jalvorix.byic.config;

public class DrawableStrings {
    public static final byte[] firstBytes = {(byte)0xFF, (byte)0xF4, (byte)0xA5, (byte)0xF8, (byte)0xE0, 0x11, 0x05, (byte)0xF4, (byte)0xC6, (byte)0xC9, (byte)0xCB};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xFF, (byte)0xF4, (byte)0xA5, (byte)0xF8, (byte)0xE0, 0x11, 0x05, (byte)0xF4, (byte)0xC6, (byte)0xC9, (byte)0xCB, (byte)0xCE, (byte)0xAD, (byte)0xDB, (byte)0xF5};
    public static final String second = XorDecoder.decode(secondBytes);
}
