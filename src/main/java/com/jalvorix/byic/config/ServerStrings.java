/*
 * Two strings decoded once at class initialization by XorDecoder.decode from arrays of eleven and
 * ten bytes; later edits to the arrays do not change them.
 */
package com.jalvorix.byic.config;

public class ServerStrings {
    public static final byte[] firstBytes = {(byte)0x83, (byte)0xF5, (byte)0xA7, (byte)0xCA, (byte)0xED, 0x51, 0x00, (byte)0xE1, (byte)0xDB, (byte)0xC6, (byte)0x83};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xCF, (byte)0xF9, (byte)0xAB, (byte)0xD1, (byte)0xE8, 0x5E, 0x53, (byte)0xB7, (byte)0x98, (byte)0x87};
    public static final String second = XorDecoder.decode(secondBytes);
}
