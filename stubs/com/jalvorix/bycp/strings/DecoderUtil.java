/*
 * Stand-in: hands on to XorDecoder, which decodes nothing (its key is not in this project).
 */
package com.jalvorix.bycp.strings;

public class DecoderUtil {

	public static String getDecodedString(byte[] data) {
		return XorDecoder.decodeText(data);
	}
}
