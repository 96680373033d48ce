/*
 * One string decoded at class initialization from a single byte by XorDecoder.decode.
 */
package com.jalvorix.byic.config;

public class DelimiterStrings {
    public static final byte[] firstBytes = {(byte)0x83};
    public static final String first = XorDecoder.decode(firstBytes);
}
