/*
 * Holds two texts decoded from bytes when the class is initialised. hostText is logged under
 * TagConstants.tagText at the start of every HttpTask.execute in debug mode. schemeText is the
 * scheme given to the HttpHost that HttpTask builds for a proxy.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class ProxyConstants {
	public static final byte[] hostBytes = new byte[] { (byte) 74, (byte) 85, (byte) -110, (byte) 92,
			(byte) -107, (byte) -68, (byte) 92, (byte) -12, (byte) -54, (byte) -2, (byte) 6, (byte) 26,
			(byte) -45, (byte) 24, (byte) -53, (byte) -7, (byte) 81, (byte) -68, (byte) -108, (byte) -89,
			(byte) 74, (byte) 85, (byte) -110, (byte) 92, (byte) -107, (byte) -68, (byte) 81, (byte) -68,
			(byte) -108 };
	public static final String hostText = XorDecoder.decodeText(hostBytes);

	public static final byte[] schemeBytes = new byte[] { (byte) 15, (byte) 12, (byte) -53, (byte) 1 };
	public static final String schemeText = XorDecoder.decodeText(schemeBytes);
}
