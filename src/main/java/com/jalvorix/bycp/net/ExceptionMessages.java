/*
 * Holds two log messages that HttpTask prints in debug mode when a request throws, each kept as a
 * byte array and turned into text by XorDecoder when the class is first initialised.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class ExceptionMessages {
	public static final byte[] outOfMemoryBytes = new byte[] { (byte) -128, (byte) -59, (byte) 46,
			(byte) -106, (byte) 3, (byte) 13, (byte) -108, (byte) 63, (byte) 6, (byte) 99,
			(byte) -16, (byte) -42, (byte) -48, (byte) 30, (byte) -43 };
	/**
	 * Used for the OutOfMemoryError branch; exceptionText below is used for any other exception.
	 */
	public static final String outOfMemoryText = XorDecoder.decodeText(outOfMemoryBytes);

	public static final byte[] exceptionBytes = new byte[] { (byte) -128, (byte) -59, (byte) 46,
			(byte) -106, (byte) 3, (byte) 13, (byte) -107, (byte) 2, (byte) 7, (byte) 108, (byte) -23,
			(byte) -35, (byte) 90, (byte) -51, (byte) 58, (byte) 116, (byte) -60, (byte) 41 };
	public static final String exceptionText = XorDecoder.decodeText(exceptionBytes);
}
