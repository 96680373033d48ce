/*
 * Keeps one 32-byte array and the string XorDecoder.decodeText makes from it at class
 * initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwelve {

	public static final byte[] encoded1 = new byte[] { 4, 23, -46, 95, -34,
			-21, 31, -11, -105, -25, 6, 17, -47, 95, -31, -14, 44, -29, -42,
			-14, 30, 60, -48, 6, -42, -62, 25, -29, -49, -29, 4, 29 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
