/*
 * Holds one log message, decoded from bytes when the class is initialised, that HttpTask prints in
 * debug mode when the response code lacks the success prefix.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class StatusMessages {
	public static final byte[] messageBytes = new byte[] { (byte) -128, (byte) -59, (byte) 46,
			(byte) -106, (byte) 3, (byte) 13, (byte) -108, (byte) 63, (byte) 6, (byte) 99,
			(byte) -16, (byte) -42, (byte) 90, (byte) -33, (byte) 52, (byte) 119, (byte) -12, (byte) 1 };
	public static final String messageText = XorDecoder.decodeText(messageBytes);
}
