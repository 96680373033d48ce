/*
 * Keeps one fourteen-byte array and the string XorDecoder.decodeText makes from it.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwentyTwo {

	public static final byte[] encoded1 = new byte[] { 71, -99, 58, -4, 80,
			37, -59, 117, 1, 1, -113, -59, 2, 81 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
