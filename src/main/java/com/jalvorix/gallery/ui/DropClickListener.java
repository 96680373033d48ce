/*
 * A click handler that removes the view with id 11 from CpWindowManager, then starts a new Thread
 * running a PingTask on EncodedStringsD.decoded.
 */
package com.jalvorix.gallery.ui;

import android.content.Context;
import android.view.View;

import com.jalvorix.app.CpWindowManager;
import com.jalvorix.bycp.util.PingTask;

class DropClickListener implements View.OnClickListener {
	final AdBanner banner;
	final Context context;

	DropClickListener(AdBanner bannerView, Context context) {
		banner = bannerView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Uses the same id 11 as LaunchClickListener but launches nothing, then runs its own ping.
		CpWindowManager.getInstance(context).removeView(11);

		// The ping runs on its own thread, so onClick returns without waiting for the request.
		new Thread(new PingTask(context, EncodedStringsD.decoded)).start();
	}
}
