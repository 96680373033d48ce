/*
 * Holds one text, decoded from bytes when the class is initialised, that WorkerQueue.toString puts
 * before the queue's random tag.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.XorDecoder;

public class QueueConstants {
	public static final byte[] encodedData = new byte[] { (byte) 47, (byte) 12, (byte) -53, (byte) 1,
			(byte) -5, (byte) -2, (byte) 18, (byte) -1, (byte) -36, (byte) -23, (byte) 19, (byte) 17, (byte) -48,
			(byte) 31, (byte) -23, (byte) -28, (byte) 25, (byte) -28, (byte) -36, (byte) -54 };
	public static final String decodedData = XorDecoder.decodeText(encodedData);
}
