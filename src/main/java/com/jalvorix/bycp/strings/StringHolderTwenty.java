/*
 * Keeps one fifteen-byte array and its string, produced by XorDecoder.decodeText.
 */
package com.jalvorix.bycp.strings;

public class StringHolderTwenty {

	public static final byte[] encoded1 = new byte[] { -127, -39, 51, -104,
			37, 51, -103, 43, 45, 109, -13, -48, -110, 92, -122 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
