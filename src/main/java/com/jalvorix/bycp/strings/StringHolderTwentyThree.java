/*
 * Holds twelve byte arrays and turns each into a string with XorDecoder.decodeText, in declaration
 * order, when the class is initialized; several arrays repeat the same bytes.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwentyThree {

	/**
	 * encoded1 and encoded2 are the same bytes, as are encoded4 and encoded6, and encoded5 and
	 * encoded7; encoded3 and encoded8 are empty.
	 */
	public static final byte[] encoded1 = new byte[] { 9, 29, -57, 5, -25,
			-4, 25, -30, -54, -21, 0, 29 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 9, 29, -57, 5, -25,
			-4, 25, -30, -54, -21, 0, 29 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] {};
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { 33, 20, -48, 16, -52,
			-8, 18, -10 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 3, 23, -56, 31, -25,
			-4, 25, -30, -54, -21, 0, 29 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	public static final byte[] encoded6 = new byte[] { 33, 20, -48, 16, -52,
			-8, 18, -10 };
	public static final String decoded6 = XorDecoder.decodeText(encoded6);

	public static final byte[] encoded7 = new byte[] { 3, 23, -56, 31, -25,
			-4, 25, -30, -54, -21, 0, 29 };
	public static final String decoded7 = XorDecoder.decodeText(encoded7);

	public static final byte[] encoded8 = new byte[] {};
	public static final String decoded8 = XorDecoder.decodeText(encoded8);

	public static final byte[] encoded9 = new byte[] { 3, 23, -56, 31, -44,
			-2, 29, -11, -8, -8, 21, 25, -58, 58, -35, -24 };
	public static final String decoded9 = XorDecoder.decodeText(encoded9);

	/**
	 * encoded10 is a single byte.
	 */
	public static final byte[] encoded10 = new byte[] { 66 };
	public static final String decoded10 = XorDecoder.decodeText(encoded10);

	/**
	 * encoded12 begins with all eight bytes of encoded11, so decoded11 comes from a prefix of
	 * decoded12's input.
	 */
	public static final byte[] encoded11 = new byte[] { 23, 25, -36, 26, -39,
			-10, 25, -50 };
	public static final String decoded11 = XorDecoder.decodeText(encoded11);

	public static final byte[] encoded12 = new byte[] { 23, 25, -36, 26, -39,
			-10, 25, -50, -54, -29, 29, 29 };
	public static final String decoded12 = XorDecoder.decodeText(encoded12);
}
