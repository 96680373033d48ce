/*
 * Stand-in for the ad library's string decoder. Its key is not in this project, so nothing is
 * decoded: text comes back as the bytes read one to a character (ISO-8859-1), and byte arrays come
 * back unchanged. byic.config.XorDecoder, DecoderUtil and StringEncoder hand on to it.
 */
package com.jalvorix.bycp.strings;

import java.nio.charset.StandardCharsets;

public class XorDecoder {

	public static String decodeText(byte[] data) {
		return new String(xorBytes(data), StandardCharsets.ISO_8859_1);
	}

	public static byte[] xorBytes(byte[] data) {
		return data;
	}
}
