/*
 * Holds one text, thirdText, decoded once by XorDecoder.decodeText from thirdBytes during class
 * initialization.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * Strings DownloadTask reads. Their bytes are not in this project.
 */
public class StringTableAe {
    public static final byte[] thirdBytes = new byte[] {};
    public static final String thirdText = XorDecoder.decodeText(thirdBytes);
}
