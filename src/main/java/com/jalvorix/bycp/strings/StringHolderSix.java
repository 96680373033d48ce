/*
 * Holds two short byte arrays, three and four bytes long, each turned into a string by
 * XorDecoder.decodeText at class initialization.
 */
package com.jalvorix.bycp.strings;

public class StringHolderSix {

	public static final byte[] encoded1 = new byte[] { 18, 10, -45 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 1, 17, -45, 20 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);
}
