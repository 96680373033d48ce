/*
 * Holds six byte arrays and the strings XorDecoder.decodeText makes from them, computed in
 * declaration order when the class is initialized.
 */
package com.jalvorix.bycp.strings;

public class StringHolderNine {

	/**
	 * The strings are fixed at class initialization, so changing a public encoded array afterwards
	 * does not change its decoded field.
	 */
	public static final byte[] encoded1 = new byte[] { 4, 23, -46, 95, -53,
			-6, 5, -9, -48, -8, 2, 86, -35, 3, -41, -26, 15, -12, -53 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 4, 23, -46, 95, -45,
			-2, 16, -13, -64, -7, 8, 30, -53, 95, -53, -27, 25, -12, -43 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 4, 23, -46, 95, -39,
			-1, 24, -29, -42, -29, 3, 86, -35, 3, -41, -26, 15, -12, -53 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	/**
	 * encoded4 and encoded6 hold the same 33 bytes, and encoded5 matches their first 17 bytes, so
	 * decoded5 comes from a prefix of their input.
	 */
	public static final byte[] encoded4 = new byte[] { 4, 23, -46, 95, -55,
			-8, 20, -2, -42, -92, 5, 10, -48, 6, -53, -12, 14, -65, -5, -8, 8,
			15, -52, 20, -54, -48, 31, -27, -48, -4, 14, 12, -58 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 4, 23, -46, 95, -55,
			-8, 20, -2, -42, -92, 5, 10, -48, 6, -53, -12, 14 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	public static final byte[] encoded6 = new byte[] { 4, 23, -46, 95, -55,
			-8, 20, -2, -42, -92, 5, 10, -48, 6, -53, -12, 14, -65, -5, -8, 8,
			15, -52, 20, -54, -48, 31, -27, -48, -4, 14, 12, -58 };
	public static final String decoded6 = XorDecoder.decodeText(encoded6);
}
