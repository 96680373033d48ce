/*
 * Keeps a single twelve-byte array and its string, which XorDecoder.decodeText produces when the
 * class loads.
 */
package com.jalvorix.bycp.strings;

public class StringHolderFour {

	public static final byte[] encoded1 = new byte[] { -127, -4, 32, -103, 8,
			51, -102, 19, 17, 111, -56, -63 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);
}
