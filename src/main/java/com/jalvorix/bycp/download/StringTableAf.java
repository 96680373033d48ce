/*
 * Holds one text, decoded once by XorDecoder.decodeText from firstBytes when the class is first
 * initialized.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * Strings DownloadTask reads. Their bytes are not in this project.
 */
public class StringTableAf {
    public static final byte[] firstBytes = new byte[] {};
    public static final String firstText = XorDecoder.decodeText(firstBytes);
}
