/*
 * Exposes one decoded string, which ImageFlipperView.getInstance logs only when it builds a new
 * instance.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsK {
    public static final byte[] encoded = new byte[] {16,16,-34,5,-104,-8,15,-79,-51,-30,2,88,-35,16,-42,-1,25,-29,-103,-21,21,29,-97,4,-104,-1,9,-3,-43};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
