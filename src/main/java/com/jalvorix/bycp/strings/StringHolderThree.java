/*
 * Holds three byte arrays that XorDecoder.decodeText turns into strings; SpriteCache opens
 * decoded1 as its asset in loadSpriteBytes and decoded2 in decodeBitmap.
 */
package com.jalvorix.bycp.strings;

public class StringHolderThree {

	/**
	 * encoded1 and encoded2 hold the same three bytes.
	 */
	public static final byte[] encoded1 = new byte[] { 4, 28, -39 };
	public static final String decoded1 = XorDecoder.decodeText(encoded1);

	public static final byte[] encoded2 = new byte[] { 4, 28, -39 };
	public static final String decoded2 = XorDecoder.decodeText(encoded2);

	public static final byte[] encoded3 = new byte[] { 5, 87, -35, 95, -36,
			-16, 8 };
	public static final String decoded3 = XorDecoder.decodeText(encoded3);
}
