/*
 * Holds seven byte arrays and the strings decoded from each during class initialization, in
 * declaration order.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsG {
    public static final byte[] encoded0 = new byte[] {68,25,-34,16,-39,-16,29};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    
    /**
     * A one-byte array, the shortest non-empty input in this class.
     */
    public static final byte[] encoded1 = new byte[] {42};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);

    /**
     * Byte for byte the same as encoded0, yet it is a separate array object decoded in its own
     * call.
     */
    public static final byte[] encoded2 = new byte[] {68,25,-34,16,-39,-16,29};
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
    
    public static final byte[] encoded3 = new byte[] {-126,-9,41,-105,14,25};
	public static final String decoded3 = DecoderUtil.getDecodedString(encoded3);
    
    public static final byte[] encoded4 = new byte[] {-114,-8,63,-108,63,43};
	public static final String decoded4 = DecoderUtil.getDecodedString(encoded4);
    
	public static final byte[] encoded5 = new byte[] {6,10,-38,81,-51,-79,21,-1,-103,-75,88,71,-128,78,-121,-96};
	public static final String decoded5 = DecoderUtil.getDecodedString(encoded5);
	
	/**
	 * Starts with the first fifteen bytes of encoded5 and then continues for six more, so the two
	 * arrays differ from the sixteenth byte.
	 */
	public static final byte[] encoded6 = new byte[] {6,10,-38,81,-51,-79,21,-1,-103,-75,88,71,-128,78,-121,-93,78,-93,-117,-72,85};
	public static final String decoded6 = DecoderUtil.getDecodedString(encoded6);
}
