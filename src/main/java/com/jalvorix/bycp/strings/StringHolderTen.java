/*
 * Holds three byte arrays that XorDecoder.decodeText turns into strings when the class is
 * initialized.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTen {

	public static final byte[] encoded1 = new byte[] { -125, -64, 52, -103, 5,
			44, -104, 41, 20, -92, 73 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { -128, -61, 24, -106, 3,
			60, -104, 41, 50, 98, -38, -59, -97 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	/**
	 * encoded3, at 28 bytes, is the longest array in this class.
	 */
	public static final byte[] encoded3 = new byte[] { -113, -14, 61, -106, 2,
			55, -101, 56, 3, 99, -16, -52, 80, -51, 52, 118, -14, 33, 92, 22,
			-49, -99, 17, -8, 80, 50, -7, -79 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);
}
