/*
 * Holds four byte arrays that XorDecoder.decodeText turns into strings at class initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderSixteen {

	public static final byte[] encoded1 = new byte[] { 4, 20, -38, 16, -54,
			-79, 31, -16, -38, -30, 2, 88, -98, 80, -104 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 73, 25, -49, 26 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 73, 18, -49, 22, -106,
			-11, 29, -27 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	/**
	 * encoded4 is a single byte, and decodeText is called on it just as on the longer arrays.
	 */
	public static final byte[] encoded4 = new byte[] { 87 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);
}
