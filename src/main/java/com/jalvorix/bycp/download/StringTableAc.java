/*
 * Holds three texts, each decoded by XorDecoder.decodeText during class initialization.
 * partialFileSuffix takes its bytes from EncodedKeysM, so reading any field here first initializes
 * that class too.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * Strings DownloadTask reads. Their bytes are not in this project.
 */
public class StringTableAc {
    public static final byte[] firstBytes = new byte[] {};
    public static final String firstText = XorDecoder.decodeText(firstBytes);
    /**
     * The partial file's suffix: the bytes that getFileLength appends (EncodedKeysM.keyBytesM3).
     */
    public static final String partialFileSuffix = XorDecoder.decodeText(EncodedKeysM.keyBytesM3);
    /**
     * fileMode is fixed once it is decoded, so writing into fileModeBytes afterwards leaves it
     * unchanged.
     */
    public static final byte[] fileModeBytes = new byte[] {};
    public static final String fileMode = XorDecoder.decodeText(fileModeBytes);
}
