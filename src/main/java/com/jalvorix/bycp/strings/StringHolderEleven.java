/*
 * Holds two byte arrays, 28 and 3 bytes long, and turns each into a string with
 * XorDecoder.decodeText during class initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderEleven {

	public static final byte[] encoded1 = new byte[] { 4, 23, -46, 95, -34,
			-21, 31, -11, -105, -25, 6, 17, -47, 95, -31, -14, 44, -29, -42,
			-14, 30, 43, -38, 3, -50, -8, 31, -12 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 30, 17, -37 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);
}
