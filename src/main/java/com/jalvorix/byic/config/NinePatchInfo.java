/*
 * A static pass-through to RegionData.fromBytes. It adds no checks, so the same chunk-length rules
 * apply.
 */
package com.jalvorix.byic.config;

import com.jalvorix.bycp.strings.RegionData;

/**
 * RegionData under the name the byic package uses.
 */
public class NinePatchInfo {

	public static RegionData parse(byte[] chunk) {
		return RegionData.fromBytes(chunk);
	}
}
