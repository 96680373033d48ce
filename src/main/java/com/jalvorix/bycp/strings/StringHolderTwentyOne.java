/*
 * Holds four empty byte arrays, each still passed to XorDecoder.decodeText at class
 * initialization, so all four strings come from identical, zero-length input.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwentyOne {

	public static final byte[] encoded1 = new byte[] {};
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] {};
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] {};
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] {};
	public static final String decoded4 = XorDecoder.decodeText(encoded4);
}
