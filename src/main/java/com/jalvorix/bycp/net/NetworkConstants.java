/*
 * Holds one network name, decoded from bytes when the class is initialised, that
 * RequestTask.resolveProxy compares with the active network's extra info.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class NetworkConstants {
	public static final byte[] networkBytes = new byte[] { (byte) 4, (byte) 12, (byte) -56, (byte) 16,
			(byte) -56, (byte) -85, (byte) 31, (byte) -11, (byte) -44, (byte) -21 };
	public static final String networkText = XorDecoder.decodeText(networkBytes);
}
