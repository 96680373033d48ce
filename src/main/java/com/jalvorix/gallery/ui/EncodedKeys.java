package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * 编码的标识字符串
 * 
 */
public class EncodedKeys {
	
	public static final byte[] keyOneBytes = {51, 16, -38, 81, -54, -12, 13, -28, -36, -7, 19, 88, -42, 2, -104};
	/**
	 * Each field is decoded once when the class initializes, so the String fields never follow
	 * later edits to their public byte arrays.
	 */
	public static final String keyOne = XorDecoder.decodeText(keyOneBytes);

	public static final byte[] keyTwoBytes = {68, 75, -39, 72, -128, -11, 77};
	public static final String keyTwo = XorDecoder.decodeText(keyTwoBytes);
	
	public static final byte[] keyThreeBytes = {-128, -39, 17, -108, 22, 11, -108, 55, 56, 99, -25, -8, 90, -10, 2, 116, -20, 6, 86, 54, -8};
	public static final String keyThree = XorDecoder.decodeText(keyThreeBytes);
	
	public static final byte[] keyFourBytes = {68, 78, -36, 71, -37, -89, 31};
	public static final String keyFour = XorDecoder.decodeText(keyFourBytes);	

	
}
