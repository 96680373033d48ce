/*
 * Stand-in for the ad service's window keeper, which is not rebuilt here: no ad window is opened,
 * so there is none to remove, close or report on.
 */
package com.jalvorix.app;

import android.content.Context;

import com.jalvorix.bycp.constants.ReportRecord;

public class CpWindowManager {
	private static CpWindowManager instance;

	public CpWindowManager(Context context) {
	}

	public static synchronized CpWindowManager getInstance(Context context) {
		if (instance == null) {
			instance = new CpWindowManager(context);
		}
		return instance;
	}

	public void removeView(int id) {
	}

	public void closeWindow(int position) {
	}

	public void openReport(int position, ReportRecord item) {
	}
}
