/*
 * Keeps three byte arrays, each passed to DecoderUtil.getDecodedString once when the class is
 * initialized, with the decoded strings stored next to them.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsH {
    public static final byte[] encoded0 = new byte[] {18,8,-37,16,-52,-8,18,-10,-103,-85,70,88};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    
    public static final byte[] encoded1 = new byte[] {-126,-42,54,-108,61,57,-108,63,29,98,-56,-7};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);

	public static final byte[] encoded2 = new byte[] {-127,-17,31,-108,1,46,-103,0,51,109,-18,-16};
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
}
