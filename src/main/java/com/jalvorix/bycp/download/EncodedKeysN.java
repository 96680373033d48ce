/*
 * Decodes two single-byte arrays into strings at class load; keyN2 separates the downloaded byte
 * count from the content length in DownloadTask.toString.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysN {
    public static final byte[] keyBytesN1 = new byte[] { 71 };
    public static final String keyN1 = XorDecoder.decodeText(keyBytesN1);

    public static final byte[] keyBytesN2 = new byte[] { 71 };
    public static final String keyN2 = XorDecoder.decodeText(keyBytesN2);
}
