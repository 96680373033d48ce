/*
 * Keeps one single-byte array and the string XorDecoder.decodeText makes from it.
 */
package com.jalvorix.bycp.strings;

public class StringHolderThirteen {

	public static final byte[] encoded1 = new byte[] { 42 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
