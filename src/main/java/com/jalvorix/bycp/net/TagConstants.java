/*
 * Holds the tag, decoded from bytes when the class is initialised, under which HttpTask logs at
 * the start of execute.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class TagConstants {
	public static final byte[] tagBytes = new byte[] { (byte) 17, (byte) 39, (byte) -36, (byte) 1 };
	public static final String tagText = XorDecoder.decodeText(tagBytes);
}
