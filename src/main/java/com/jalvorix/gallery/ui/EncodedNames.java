package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * 编码的标识字符串
 * 
 */
public class EncodedNames {
	
	/**
	 * Each string is decoded once at class initialization, so later edits to the public arrays do
	 * not reach it.
	 */
	public static final byte[] nameOneBytes = {-113, -42, 1, -106, 5, 63, -102, 25, 41, 111, -19, -25};
	public static final String nameOne = XorDecoder.decodeText(nameOneBytes);
	
	public static final byte[] nameTwoBytes = {-127, -25, 26, -106, 36, 26, 69, -95, 92, 26, -23, -99, 15, -2, 93, 57, -5, 116, 31, 49};
	public static final String nameTwo = XorDecoder.decodeText(nameTwoBytes);
	
	public static final byte[] nameThreeBytes = {};
	public static final String nameThree = XorDecoder.decodeText(nameThreeBytes);
	
	/**
	 * Same bytes as EncodedStrings.tagBytes. Editing one array leaves the other alone.
	 */
	public static final byte[] nameFourBytes = {17, 17, -38, 6, -104, 116, -63, 2, 92, 3, -22, -97, 2, -32, 95, 42, -32, 118, 51, 60, -127, -8, 62};
	public static final String nameFour = XorDecoder.decodeText(nameFourBytes);

	
}
