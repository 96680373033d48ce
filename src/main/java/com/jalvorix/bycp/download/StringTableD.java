/*
 * Holds four texts, each decoded once by XorDecoder.decodeText from the array declared just above
 * it, during class initialization. Arrays and texts pair up by their ordinal names, and a text
 * does not change if its array is written later.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * Strings DownloadTask reads. Their bytes are not in this project.
 */
public class StringTableD {
    public static final byte[] firstBytes = new byte[] {};
    public static final String firstText = XorDecoder.decodeText(firstBytes);
    public static final byte[] secondBytes = new byte[] {};
    public static final String secondText = XorDecoder.decodeText(secondBytes);
    public static final byte[] thirdBytes = new byte[] {};
    public static final String thirdText = XorDecoder.decodeText(thirdBytes);
    public static final byte[] fourthBytes = new byte[] {};
    public static final String fourthText = XorDecoder.decodeText(fourthBytes);
}
