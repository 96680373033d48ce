/*
 * Holds six byte arrays that XorDecoder.decodeText turns into strings when the class initializes.
 */
package com.jalvorix.bycp.strings;

public class StringHolderSeven {

	public static final byte[] encoded1 = new byte[] { 83, 78, -113, 65, -120,
			-95, 77, -93, -118, -66, 82, 78, -120, 73, -127 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 16, 15, -56, 95, -63,
			-8, 31, -7, -52, -21, 3, 86, -36, 30, -43 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	/**
	 * encoded3 and encoded5 hold the same five bytes, so both strings come from identical input.
	 */
	public static final byte[] encoded3 = new byte[] { 18, 12, -39, 92, -128 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);

	public static final byte[] encoded4 = new byte[] { 66 };
	public static final String decoded4 = XorDecoder.decodeText(encoded4);

	public static final byte[] encoded5 = new byte[] { 18, 12, -39, 92, -128 };
	public static final String decoded5 = XorDecoder.decodeText(encoded5);

	/**
	 * encoded6 is empty and is passed to decodeText like the others.
	 */
	public static final byte[] encoded6 = new byte[] {};
	public static final String decoded6 = XorDecoder.decodeText(encoded6);
}
