/*
 * Holds texts that callers read by field name, each decoded by XorDecoder.decodeText from the byte
 * array declared just before it. Decoding runs once, in declaration order, when the class is first
 * initialized, so the first read of any field decodes all of them. A text is fixed from then on,
 * and writing into its array later does not change it. If decodeText throws for any array, the
 * class fails to initialize and every later access throws NoClassDefFoundError.
 */
package com.jalvorix.bycp.strings;

/**
 * Strings the ad library reads by index. Their bytes are not in this project.
 */
public class StringIndex {
    public static final byte[] FILE_PREFIXBytes = new byte[] {};
    public static final String FILE_PREFIX = XorDecoder.decodeText(FILE_PREFIXBytes);
    public static final byte[] FILE_SUFFIXBytes = new byte[] {};
    public static final String FILE_SUFFIX = XorDecoder.decodeText(FILE_SUFFIXBytes);
    /**
     * The numbered entries do not run in sequence, so only the numbers declared here exist.
     */
    public static final byte[] entry19Bytes = new byte[] {};
    public static final String entry19 = XorDecoder.decodeText(entry19Bytes);
    public static final byte[] entry20Bytes = new byte[] {};
    public static final String entry20 = XorDecoder.decodeText(entry20Bytes);
    public static final byte[] entry39Bytes = new byte[] {};
    public static final String entry39 = XorDecoder.decodeText(entry39Bytes);
    public static final byte[] entry40Bytes = new byte[] {};
    public static final String entry40 = XorDecoder.decodeText(entry40Bytes);
    public static final byte[] entry41Bytes = new byte[] {};
    public static final String entry41 = XorDecoder.decodeText(entry41Bytes);
    public static final byte[] entry48Bytes = new byte[] {};
    public static final String entry48 = XorDecoder.decodeText(entry48Bytes);
    public static final byte[] entry49Bytes = new byte[] {};
    public static final String entry49 = XorDecoder.decodeText(entry49Bytes);
    public static final byte[] entry50Bytes = new byte[] {};
    public static final String entry50 = XorDecoder.decodeText(entry50Bytes);
    public static final byte[] entry51Bytes = new byte[] {};
    public static final String entry51 = XorDecoder.decodeText(entry51Bytes);
    public static final byte[] entry69Bytes = new byte[] {};
    public static final String entry69 = XorDecoder.decodeText(entry69Bytes);
    public static final byte[] entry70Bytes = new byte[] {};
    public static final String entry70 = XorDecoder.decodeText(entry70Bytes);
}
