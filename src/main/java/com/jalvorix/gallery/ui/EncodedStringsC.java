/*
 * Keeps four byte arrays and the strings DecoderUtil.getDecodedString produces from them, each
 * computed once, in order, when the class is initialized.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsC {
    /**
     * The longest array here spans three source lines, but it is a single array literal, so
     * decoded0 decodes all of its bytes in one call.
     */
    public static final byte[] encoded0 = new byte[] {-127,-4,32,-103,8,51,-102,19,17,111,-56,-63,89,-7,41,117,-57,61,94,16,-29,-98,43,-34,
    											94,29,-3,126,5,6,-125,-59,35,-107,0,43,-104,45,33,98,-45,-48,88,-27,16,119,-12,38,86,54,-21,-111,61,-15,94,19,-44,120,24,
    											48,-125,-58,0,-107,5,2,-107,59,53,110,-33,-13,91,-55,56,117,-60,26,93,48,-64,-99,44,-16};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    	   
	public static final byte[] encoded1 = new byte[] {11,17,-47,2,-48,-8};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);
	
	public static final byte[] encoded2 = new byte[] {68,76,-36,69,-37,-91,31};
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
	
	public static final byte[] encoded3 = new byte[] {-126,-36,24,-108,8,30,70};
	public static final String decoded3 = DecoderUtil.getDecodedString(encoded3);
	
}
