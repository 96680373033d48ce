/*
 * Pairs five byte arrays with the strings DecoderUtil produces from them, all computed in
 * declaration order during class initialization.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsI {
    public static final byte[] encoded0 = new byte[] {68,27,-122,68,-114,-95,76};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    	   
	public static final byte[] encoded1 = new byte[] {20,29,-53,53,-41,-26,18,-3,-42,-21,3,58,-53,31,-20,-12,4,-27,-103,-89,74,70};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);
	
	/**
	 * Zero-length input; decoded2 holds whatever the decoder returns for an empty array.
	 */
	public static final byte[] encoded2 = new byte[0];
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
	
	/**
	 * Has identical bytes to EncodedStringsL.encoded, but each class decodes its own array.
	 */
	public static final byte[] encoded3 = new byte[] {17,17,-38,6,-104,116,-63,2,92,3,-22,-97,2,-32,95,42,-32,118,51,60,-127,-8,62};
	public static final String decoded3 = DecoderUtil.getDecodedString(encoded3);
	
	public static final byte[] encoded4 = new byte[] {-126,-49,13,-107,0,43,-102,19,17,99,-59,-4,88,-53,30,-58,21,-41,-48,110,-33,-13,90,-12,53,119,-55,16,80,13,-24,-100,7,-6,80,44,-63};
	public static final String decoded4 = DecoderUtil.getDecodedString(encoded4);
	
}
