/*
 * Stand-in for the maker's ad client, which is not rebuilt here: the banner and the interstitial
 * tasks run and show no ad.
 */
package com.baoyi.ad_client.util;

import android.app.Activity;
import android.os.AsyncTask;

public class Utils {

	/** The banner at the foot of a screen: none is shown. */
	public static class getBanner extends AsyncTask<Activity, Void, Void> {
		@Override
		protected Void doInBackground(Activity... params) {
			return null;
		}
	}

	/** The interstitial ad: none is shown. */
	public static class getCP extends AsyncTask<Activity, Void, Void> {
		@Override
		protected Void doInBackground(Activity... params) {
			return null;
		}
	}
}
