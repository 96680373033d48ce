/*
 * Holds six byte arrays and, when the class is initialized, turns each one into a string with
 * XorDecoder.decodeText, in field order.
 */
package com.jalvorix.bycp.strings;

public class StringHolderEight {

	/**
	 * encoded1 and encoded2 have the same bytes, as do encoded3 through encoded6. The decoded
	 * fields are computed once at class initialization, so later writes into the public arrays
	 * leave the strings unchanged.
	 */
	public static final byte[] encoded1 = new byte[] { 14, 22, -52, 5, -39,
			-3, 16, -59, -48, -25, 2 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 14, 22, -52, 5, -39,
			-3, 16, -59, -48, -25, 2 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 6, 8, -49, 50, -56,
			-59, 21, -4, -36 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { 6, 8, -49, 50, -56,
			-59, 21, -4, -36 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 6, 8, -49, 50, -56,
			-59, 21, -4, -36 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	public static final byte[] encoded6 = new byte[] { 6, 8, -49, 50, -56,
			-59, 21, -4, -36 };
	public static final String decoded6 = XorDecoder.decodeText(encoded6);
}
