/*
 * Two constant strings, each decoded once at class initialization by XorDecoder.decode from the
 * byte array just before it; both arrays hold the same nine bytes.
 */
package com.jalvorix.byic.config;

public class ButtonStrings {
    public static final byte[] firstBytes = {(byte)0xCD, (byte)0xE1, (byte)0xB6, (byte)0xFD, (byte)0xFC, 0x2A, 0x0D, (byte)0xED, (byte)0xCA};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {(byte)0xCD, (byte)0xE1, (byte)0xB6, (byte)0xFD, (byte)0xFC, 0x2A, 0x0D, (byte)0xED, (byte)0xCA};
    public static final String second = XorDecoder.decode(secondBytes);
}
