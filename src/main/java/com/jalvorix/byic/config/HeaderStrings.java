/*
 * Three strings decoded at class initialization by XorDecoder.decode; every source array is empty,
 * so each holds whatever decode yields for zero-length input.
 */
package com.jalvorix.byic.config;

public class HeaderStrings {
    public static final byte[] firstBytes = {};
    public static final String first = XorDecoder.decode(firstBytes);
    public static final byte[] secondBytes = {};
    public static final String second = XorDecoder.decode(secondBytes);
    public static final byte[] thirdBytes = {};
    public static final String third = XorDecoder.decode(thirdBytes);
}
