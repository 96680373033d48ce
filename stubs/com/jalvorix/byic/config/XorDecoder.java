/*
 * Stand-in: hands on to com.jalvorix.bycp.strings.XorDecoder, which decodes nothing (its key is
 * not in this project).
 */
package com.jalvorix.byic.config;

public class XorDecoder {

	public static String decode(byte[] data) {
		return com.jalvorix.bycp.strings.XorDecoder.decodeText(data);
	}

	public static byte[] xor(byte[] data) {
		return com.jalvorix.bycp.strings.XorDecoder.xorBytes(data);
	}
}
