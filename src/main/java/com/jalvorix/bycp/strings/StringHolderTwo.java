/*
 * Keeps one 27-byte array and its decoded string; its first 21 bytes match
 * StringHolderEighteen.encoded1.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwo {

	public static final byte[] encoded1 = new byte[] { -128, -59, 46, -106, 3,
			13, -103, 45, 59, 111, -33, -64, 80, -51, 52, 117, -60, 26, 81, 55,
			-38, -97, 4, -7, 94, 60, -34 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
