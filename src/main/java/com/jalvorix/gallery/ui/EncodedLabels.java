package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.XorDecoder;

/**
 * 编码的标识字符串
 * 
 */
public class EncodedLabels {
	
	public static final byte[] labelOneBytes = {5, 17, -47, 94, -36, -2, 11, -1, -105, -6, 9, 31};
	/**
	 * Like every field here, decoded once at class initialization. Changing the public arrays
	 * afterwards does not change these strings.
	 */
	public static final String labelOne = XorDecoder.decodeText(labelOneBytes);
	
	public static final byte[] labelTwoBytes = {71, 4, -97, -105, 47, 49, -103, 40, 6, 111, -10, -14, 88, -8, 48};
	public static final String labelTwo = XorDecoder.decodeText(labelTwoBytes);
	
	public static final byte[] labelThreeBytes = {42};
	public static final String labelThree = XorDecoder.decodeText(labelThreeBytes);
	
	public static final byte[] labelFourBytes = {44};
	public static final String labelFour = XorDecoder.decodeText(labelFourBytes);
	
	public static final byte[] labelFiveBytes = {5, 17, -47, 94, -53, -1, 29, -31, -54, -30, 8, 12, -32, 20, -43, -31, 8, -24, -105, -6, 9, 31};
	public static final String labelFive = XorDecoder.decodeText(labelFiveBytes);
	
}
