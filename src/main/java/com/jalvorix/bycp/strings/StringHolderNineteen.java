/*
 * Holds two byte arrays, six and nineteen bytes long, that XorDecoder.decodeText turns into
 * strings as the class is initialized.
 */
package com.jalvorix.bycp.strings;

public class StringHolderNineteen {

	public static final byte[] encoded1 = new byte[] { 4, 21, -35, 95, -56,
			-13 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 4, 23, -46, 95, -39,
			-1, 24, -29, -42, -29, 3, 86, -35, 16, -42, -6, 29, -13, -38 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);
}
