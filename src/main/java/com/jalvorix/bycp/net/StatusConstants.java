/*
 * Holds two texts decoded from bytes when the class is initialised. blankText is put before a
 * response code to make it a string, and successPrefixText is the prefix HttpTask accepts as
 * success.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class StatusConstants {
	public static final byte[] blankBytes = new byte[] {};
	public static final String blankText = XorDecoder.decodeText(blankBytes);

	public static final byte[] successPrefixBytes = new byte[] { (byte) 85 };
	public static final String successPrefixText = XorDecoder.decodeText(successPrefixBytes);
}
