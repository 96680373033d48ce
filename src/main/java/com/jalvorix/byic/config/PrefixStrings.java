/*
 * One string decoded by XorDecoder.decode from an empty array.
 */
package com.jalvorix.byic.config;

public class PrefixStrings {
    public static final byte[] firstBytes = {};
    public static final String first = XorDecoder.decode(firstBytes);
}
