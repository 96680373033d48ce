/*
 * Reads the four padding ints of a nine-patch chunk into a Rect, in the device's native byte
 * order.
 */
package com.jalvorix.bycp.strings;

import android.graphics.Rect;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * The padding of a nine-patch chunk, as bounds (left, top, right, bottom).
 */
public class RegionData {
	public final Rect bounds = new Rect();

	public static RegionData fromBytes(byte[] chunk) {
		ByteBuffer buffer = ByteBuffer.wrap(chunk).order(ByteOrder.nativeOrder());
		RegionData data = new RegionData();
		// wasDeserialized, numXDivs, numYDivs, numColors, then two 4-byte offsets
		buffer.position(12);
		// The reads run left, right, top, bottom, and that order sets which side gets which value.
		// The reads end at byte 28, so a shorter chunk throws BufferUnderflowException.
		data.bounds.left = buffer.getInt();
		data.bounds.right = buffer.getInt();
		data.bounds.top = buffer.getInt();
		data.bounds.bottom = buffer.getInt();
		return data;
	}
}
