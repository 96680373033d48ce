/*
 * Holds eleven pairs of public constants: each byte array is passed once to
 * DecoderUtil.getDecodedString, and the resulting String is kept beside it. Every pair is computed
 * in declaration order when the class is first initialized, so a decoded field keeps its value
 * even if its public array is modified later.
 */
package com.jalvorix.gallery.ui;

import com.jalvorix.bycp.strings.DecoderUtil;

public class EncodedStringsA {
    public static final byte[] encoded0 = new byte[] {3,29,-53,16,-47,-3};
	public static final String decoded0 = DecoderUtil.getDecodedString(encoded0);
    	   
	public static final byte[] encoded1 = new byte[] {68,75,-122,71,-119,-12,76};
	public static final String decoded1 = DecoderUtil.getDecodedString(encoded1);
	   
	/**
	 * A zero-length array. Whatever the decoder yields for it is stored in decoded2, and encoded7
	 * below is the same case.
	 */
	public static final byte[] encoded2 = new byte[0];
	public static final String decoded2 = DecoderUtil.getDecodedString(encoded2);
	
	public static final byte[] encoded3 = new byte[] {5,17,-47,94,-53,-31,19,-27,-26,-18,2,30,-34,4,-44,-27,82,-31,-41,-19};
	public static final String decoded3 = DecoderUtil.getDecodedString(encoded3);
	
	/**
	 * Shares its first nine bytes with encoded3 but is two bytes shorter.
	 */
	public static final byte[] encoded4 = new byte[] {5,17,-47,94,-53,-31,19,-27,-26,-26,14,31,-41,5,-106,-31,18,-10};
	public static final String decoded4 = DecoderUtil.getDecodedString(encoded4);
	
	public static final byte[] encoded5 = new byte[] {20,8,-48,5,-25,-11,25,-9,-40,-1,11,12};
	public static final String decoded5 = DecoderUtil.getDecodedString(encoded5);

	public static final byte[] encoded6 = new byte[] {36,23,-47,2,-52,-16,18,-27,-54,-92,52,47,-32,53,-24};
	public static final String decoded6 = DecoderUtil.getDecodedString(encoded6);
	
	public static final byte[] encoded7 = new byte[0];
	public static final String decoded7 = DecoderUtil.getDecodedString(encoded7);
	
	public static final byte[] encoded8 = new byte[]{5,17,-47,94,-36,-2,11,-1,-105,-6,9,31};
	public static final String decoded8 = DecoderUtil.getDecodedString(encoded8);
	
	public static final byte[] encoded9 = new byte[]{5,17,-47,94,-54,-12,26,-29,-36,-7,15,74,-111,1,-42,-10};
	public static final String decoded9 = DecoderUtil.getDecodedString(encoded9);
	
	/**
	 * Matches encoded9 in its first eleven bytes, and the two differ from the twelfth byte on.
	 */
	public static final byte[] encoded10 = new byte[]{5,17,-47,94,-54,-12,26,-29,-36,-7,15,86,-49,31,-33};
	public static final String decoded10 = DecoderUtil.getDecodedString(encoded10);
}
