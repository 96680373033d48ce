/*
 * Holds six byte arrays and turns each into a string with XorDecoder.decodeText during class
 * initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderOne {

	/**
	 * encoded1 is the longest array here, at 65 bytes.
	 */
	public static final byte[] encoded1 = new byte[] { 52, 60, 90, -4, 25,
			116, -47, 9, 92, 8, -49, -97, 22, -53, 81, 6, -56, 117, 1, 7, -113,
			-50, 12, -98, 4, 29, -108, 62, 14, 111, -17, -40, 86, -24, 28, 117,
			-60, 17, 93, 48, -4, -98, 41, -10, 92, 42, -54, 117, 0, 1, -126,
			-24, 49, -108, 62, 28, -107, 22, 52, 98, -56, -19, 80, -51, 57 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	/**
	 * encoded2 through encoded6 are each nine bytes long and end with the same three bytes, -109,
	 * 45, 35.
	 */
	public static final byte[] encoded2 = new byte[] { -126, -24, 50, -106,
			31, 33, -109, 45, 35 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { -128, -55, 4, -108, 38,
			26, -109, 45, 35 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { -128, -15, 55, -105,
			36, 61, -109, 45, 35 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { -126, -36, 24, -108, 8,
			30, -109, 45, 35 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	public static final byte[] encoded6 = new byte[] { -113, -41, 18, -103,
			16, 17, -109, 45, 35 };
	public static final String decoded6 = XorDecoder.decodeText(encoded6);
}
