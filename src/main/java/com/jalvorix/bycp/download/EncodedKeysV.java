/*
 * Decodes byte arrays into String constants at class load; writeStream uses them to check a
 * resumed reply before appending to the partial file.
 */
package com.jalvorix.bycp.download;

import com.jalvorix.bycp.strings.XorDecoder;

public class EncodedKeysV {
    /**
     * Compared without regard to case with the keyV2 header; a mismatch or a missing header
     * switches the task to a full download and throws so the attempt restarts.
     */
    public static final byte[] keyBytesV1 = new byte[] { 5, 1, -53, 20, -53 };
    public static final String keyV1 = XorDecoder.decodeText(keyBytesV1);

    public static final byte[] keyBytesV2 = new byte[] { 38, 27, -36, 20, -56, -27, 81, -61, -40, -28, 0, 29, -52 };
    public static final String keyV2 = XorDecoder.decodeText(keyBytesV2);

    public static final byte[] keyBytesV3 = new byte[] { 34, 44, -34, 22 };
    public static final String keyV3 = XorDecoder.decodeText(keyBytesV3);

    /**
     * Response header whose value gives the start offset that writeStream compares with the
     * partial file's length.
     */
    public static final byte[] keyBytesV4 = new byte[] { 36, 23, -47, 5, -35, -1, 8, -68, -21, -21, 9, 31, -38 };
    public static final String keyV4 = XorDecoder.decodeText(keyBytesV4);

    /**
     * Passed to String.split, so it is read as a regular expression, not as plain text.
     */
    public static final byte[] keyBytesV5 = new byte[] { 60, 85, -112, 44 };
    public static final String keyV5 = XorDecoder.decodeText(keyBytesV5);

    public static final byte[] keyBytesV6 = new byte[] { -127, -28, 50, -108, 50, 48, -103, 8, 17, 110, -33, -43, 89, -25, 63, 117, -57, 39,
            -36, -34, 6, 31, 90, -2, 41, 118, -24, 14, 92, 5, -1, -99, 51, -25, 87, 45, -16, 120, 62, 7, -127, -18, 15,
            -107, 0, 26, -108, 44, 4, -85 };
    public static final String keyV6 = XorDecoder.decodeText(keyBytesV6);

    /**
     * Debug message logged when the keyV2 check fails.
     */
    public static final byte[] keyBytesV7 = new byte[] { 21, 29, -97, 21, -41, -26, 18, -3, -42, -21, 3, 88, -53, 25, -47, -30, 92, -16, -55,
            -6, 71, 89, -98, 80, -104 };
    public static final String keyV7 = XorDecoder.decodeText(keyBytesV7);
}
