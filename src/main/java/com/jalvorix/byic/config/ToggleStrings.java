/*
 * One string decoded at class initialization from four bytes by XorDecoder.decode.
 */
package com.jalvorix.byic.config;

public class ToggleStrings {
    public static final byte[] firstBytes = {(byte)0x82, (byte)0xF0, (byte)0xB6, (byte)0xD5};
    public static final String first = XorDecoder.decode(firstBytes);
}
