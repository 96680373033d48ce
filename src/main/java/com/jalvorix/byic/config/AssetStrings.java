/*
 * Holds two names, each decoded once by this package's XorDecoder.decode from the array just
 * before it, during class initialization.
 */
package com.jalvorix.byic.config;

/**
 * Names of the two asset packs BitmapLoader reads. Their bytes are not in this project.
 */
public class AssetStrings {
    public static final byte[] DEC1Bytes = {};
    public static final String DEC1 = XorDecoder.decode(DEC1Bytes);
    public static final byte[] DEC2Bytes = {};
    public static final String DEC2 = XorDecoder.decode(DEC2Bytes);
}
