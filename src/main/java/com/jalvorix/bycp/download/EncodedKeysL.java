/*
 * Decodes byte arrays with XorDecoder.decodeText into String constants when the class is first
 * loaded; DownloadTask.toString begins with keyL1 and puts keyL2 between URL, file, state and byte
 * count.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysL {
    public static final byte[] keyBytesL1 = new byte[] { 60 };
    public static final String keyL1 = XorDecoder.decodeText(keyBytesL1);

    public static final byte[] keyBytesL2 = new byte[] { 71 };
    public static final String keyL2 = XorDecoder.decodeText(keyBytesL2);

    public static final byte[] keyBytesL3 = new byte[] { 71 };
    public static final String keyL3 = XorDecoder.decodeText(keyBytesL3);
}
