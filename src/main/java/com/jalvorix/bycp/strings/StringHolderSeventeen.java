/*
 * Holds seven byte arrays and turns each into a string with XorDecoder.decodeText, in field order,
 * as the class is initialized.
 */
package com.jalvorix.bycp.strings;

public class StringHolderSeventeen {

	/**
	 * encoded1 and encoded2 share their first six bytes. encoded6 and encoded7 are both ten bytes
	 * long and differ only in their last three bytes.
	 */
	public static final byte[] encoded1 = new byte[] { 30, 27, -32, 18, -56,
			-50, 29, -3, -43, -43, 10, 11, -40 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 30, 27, -32, 18, -56,
			-50, 15, -27, -40, -2, 2, 11 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 4, 8, -32, 21, -41,
			-26, 18, -3, -42, -21, 3, 25, -49, 1, -53 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { 21, 29, -36, 30, -43,
			-4, 25, -1, -35, -43, 3, 23, -56, 31, -44, -2, 29, -11, -40, -6, 23,
			11 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 72, 28, -48, 6, -42,
			-3, 19, -16, -35, -91, 30, 27, -36, 1 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	public static final byte[] encoded6 = new byte[] { 86, 72, -111, 65,
			-106, -95, 82, -96, -114, -72 };
	public static final String decoded6 = XorDecoder.decodeText(encoded6);

	public static final byte[] encoded7 = new byte[] { 86, 72, -111, 65,
			-106, -95, 82, -93, -119, -70 };
	public static final String decoded7 = XorDecoder.decodeText(encoded7);
}
