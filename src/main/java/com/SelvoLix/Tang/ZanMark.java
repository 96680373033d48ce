/*
 * A single process-wide instance exposes a mutable HashSet that callers add to and query directly.
 * Duplicate ids collapse, and the set is not synchronized.
 */
package com.SelvoLix.Tang;

import java.util.HashSet;
import java.util.Set;

/**
 * The member ids liked in this run of the app.
 */
public class ZanMark {
	private static final ZanMark zanMark = new ZanMark();
	private final Set<Integer> allzan = new HashSet<Integer>();

	public static ZanMark getZanMark() {
		return zanMark;
	}

	public Set<Integer> getAllzan() {
		return allzan;
	}
}
