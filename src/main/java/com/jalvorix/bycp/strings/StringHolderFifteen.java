/*
 * Holds three byte arrays that XorDecoder.decodeText turns into strings at class initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderFifteen {

	/**
	 * encoded1 and encoded2 hold the same fourteen bytes, so both strings are decoded from
	 * identical input.
	 */
	public static final byte[] encoded1 = new byte[] { 30, 27, -32, 18, -56,
			-11, 19, -26, -41, -26, 8, 25, -37, 2 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 30, 27, -32, 18, -56,
			-11, 19, -26, -41, -26, 8, 25, -37, 2 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 56, 17, -37 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);
}
