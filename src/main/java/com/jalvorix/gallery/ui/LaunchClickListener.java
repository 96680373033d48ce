package com.jalvorix.gallery.ui;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jalvorix.app.CpWindowManager;
import com.jalvorix.bycp.util.PingTask;

// 启动 跳转的应用
class LaunchClickListener implements View.OnClickListener {
	final AdBanner banner;
	final Context context;

	LaunchClickListener( AdBanner bannerView, Context context ) {
		banner = bannerView;
		this.context = context;
	}

	@Override
	public void onClick(View v) {
		// Returns null when the package has no launch intent. The banner is still removed and the
		// ping still runs.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(
				banner.packageName);
		if (intent != null) {
			context.startActivity(intent);
		}

		CpWindowManager.getInstance(context).removeView(
				11);

		// Runs on its own thread so the click handler returns at once.
		new Thread(new PingTask(context, EncodedStringsB.decoded)).start();
	}
}
