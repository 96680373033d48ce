/*
 * Stand-in for the ad library's body encoding, whose key is not in this project: the text comes
 * back unchanged.
 */
package com.jalvorix.bycp.strings;

public class StringEncoder {

	public static String encode(String text) {
		return text;
	}
}
