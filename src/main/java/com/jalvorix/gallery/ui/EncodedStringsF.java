/*
 * Exposes one decoded string; ImageFlipperView.refreshImages logs it followed by the current
 * entry's id for every flipper page.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsF {
    public static final byte[] encoded = new byte[] {16,16,-34,5,-104,-8,15,-79,-51,-30,2,88,-34,21,-15,-11,92};
	public static final String decoded = DecoderUtil.getDecodedString(encoded);
}
