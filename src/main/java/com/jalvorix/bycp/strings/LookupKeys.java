/*
 * Keeps five encoded byte arrays, each beside a string produced from it by XorDecoder when the
 * class initializes. All five arrays begin with the same four bytes. Each decoded string is
 * computed once, so changing an array element later does not change its string.
 */
package com.jalvorix.bycp.strings;

public class LookupKeys {

    /**
     * Nineteen bytes long.
     */
    public static final byte[] encodedKey1 = new byte[]{
            0x04, 0x17, (byte) 0xd2, 0x5f, (byte) 0xd1, (byte) 0xfb,
            0x15, (byte) 0xff, (byte) 0xca, (byte) 0xe2, 0x06, 0x16,
            (byte) 0x91, 0x1c, (byte) 0xdf, (byte) 0xe4, 0x1d, (byte) 0xe3, (byte) 0xdd
    };
    /**
     * Each decoded field must stay after its array, because static fields initialize in textual
     * order and Java rejects a simple-name forward reference to encodedKey1 here.
     */
    public static final String decodedKey1 = XorDecoder.decodeText(encodedKey1);

    /**
     * Fifteen bytes, equal to the first thirteen bytes of encodedKey4; the two arrays differ from
     * index 13 onward.
     */
    public static final byte[] encodedKey2 = new byte[]{
            0x04, 0x17, (byte) 0xd2, 0x5f, (byte) 0xcc, (byte) 0xf4,
            0x12, (byte) 0xf2, (byte) 0xdc, (byte) 0xe4, 0x13, 0x56,
            (byte) 0xd2, 0x10, (byte) 0xc8
    };
    public static final String decodedKey2 = XorDecoder.decodeText(encodedKey2);

    /**
     * Twenty bytes, the same length as encodedKey4 but different from index 4 onward.
     */
    public static final byte[] encodedKey3 = new byte[]{
            0x04, 0x17, (byte) 0xd2, 0x5f, (byte) 0xd9, (byte) 0xe4,
            0x08, (byte) 0xfe, (byte) 0xd7, (byte) 0xeb, 0x11, 0x11,
            (byte) 0x91, 0x1c, (byte) 0xd1, (byte) 0xff, 0x15, (byte) 0xfc, (byte) 0xd8,
            (byte) 0xfa
    };
    public static final String decodedKey3 = XorDecoder.decodeText(encodedKey3);

    public static final byte[] encodedKey4 = new byte[]{
            0x04, 0x17, (byte) 0xd2, 0x5f, (byte) 0xcc, (byte) 0xf4,
            0x12, (byte) 0xf2, (byte) 0xdc, (byte) 0xe4, 0x13, 0x56,
            (byte) 0xd2, 0x1e, (byte) 0xda, (byte) 0xf8, 0x10, (byte) 0xf4,
            (byte) 0xc8, (byte) 0xfb
    };
    public static final String decodedKey4 = XorDecoder.decodeText(encodedKey4);

    /**
     * Twenty-five bytes, the longest array in this class.
     */
    public static final byte[] encodedKey5 = new byte[]{
            0x04, 0x17, (byte) 0xd2, 0x5f, (byte) 0xcb, (byte) 0xfe,
            0x1b, (byte) 0xfe, (byte) 0xcc, (byte) 0xa4, 0x0a, 0x19,
            (byte) 0xcf, 0x5f, (byte) 0xd9, (byte) 0xff, 0x18, (byte) 0xe3, (byte) 0xd6,
            (byte) 0xe3, 0x03, 0x56, (byte) 0xd2, 0x10,
            (byte) 0xc8, (byte) 0xe2
    };
    public static final String decodedKey5 = XorDecoder.decodeText(encodedKey5);
}
