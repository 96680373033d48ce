/*
 * Holds the texts RequestSpec uses, each decoded from bytes when the class is initialised: the
 * starting body, the charset name for URLEncodedUtils.format, the value toString treats as no
 * body, and the separator placed between the URL and the body.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class UrlConstants {
	public static final byte[] blankBytes = new byte[] {};
	public static final String blankText = XorDecoder.decodeText(blankBytes);

	public static final byte[] charsetBytes = new byte[] { (byte) 18, (byte) 12, (byte) -39,
			(byte) 92, (byte) -128 };
	public static final String charsetText = XorDecoder.decodeText(charsetBytes);

	public static final byte[] emptyValueBytes = new byte[] {};
	public static final String emptyValueText = XorDecoder.decodeText(emptyValueBytes);

	public static final byte[] querySeparatorBytes = new byte[] { (byte) 88 };
	public static final String querySeparatorText = XorDecoder.decodeText(querySeparatorBytes);
}
