/*
 * Holds five byte arrays, each passed to XorDecoder.decodeText once as the class is initialized.
 */
package com.jalvorix.bycp.strings;

public class StringHolderFive {

	/**
	 * This array is empty, so decodeText receives zero bytes.
	 */
	public static final byte[] encoded1 = new byte[] {};
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	/**
	 * encoded2 through encoded5 share their first four bytes, 4, 23, -46, 95, and differ after
	 * that.
	 */
	public static final byte[] encoded2 = new byte[] { 4, 23, -46, 95, -51,
			-14, 82, -13, -53, -27, 16, 11, -38, 3 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 4, 23, -46, 95, -52,
			-12, 18, -14, -36, -28, 19, 86, -46, 5, -52 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { 4, 23, -46, 95, -41,
			-31, 25, -29, -40, -92, 10, 17, -47, 24, -106, -16, 18, -11, -53,
			-27, 14, 28 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 4, 23, -46, 95, -55,
			-8, 20, -2, -42, -92, 5, 10, -48, 6, -53, -12, 14 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);
}
