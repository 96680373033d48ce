/*
 * Stores five byte arrays and their decoded strings, each produced by one
 * DecoderUtil.getDecodedString call when the class is first initialized.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsJ {
    public static final byte[] encoded0 = new byte[] {-113,-42,1,-106,5,63,-102,25,41,111,-19,-25};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    	
	public static final byte[] encoded1 = new byte[] {68,65,-116,68,-114,-95,74};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);
   
	public static final byte[] encoded2 = new byte[] {-126,-58,58,38,-15,-41,53,117,1,1,-113,-59,2};
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
	
	public static final byte[] encoded3 = new byte[] {68,28,-38,21,-35,-11,25};
	public static final String decoded3 = DecoderUtil.getDecodedString(encoded3);
	
	/**
	 * Seven bytes starting with 68, like encoded1 and encoded3; the arrays diverge from the second
	 * byte.
	 */
	public static final byte[] encoded4 = new byte[] {68,75,-117,66,-116,-94,72};
	public static final String decoded4 = DecoderUtil.getDecodedString(encoded4);
}
