/*
 * A Runnable that builds an HttpTask for the url, calls execute and then cancel in that order, and
 * keeps nothing afterwards. DropClickListener starts it on a Thread of its own.
 */
package com.jalvorix.bycp.util;

import android.content.Context;

import com.jalvorix.bycp.net.HttpTask;
import com.jalvorix.bycp.net.RequestSpec;

/**
 * Requests a url once, for its side effect on the server.
 */
public class PingTask implements Runnable {
	private final Context context;
	private final String url;

	public PingTask(Context context, String url) {
		this.context = context;
		this.url = url;
	}

	@Override
	public void run() {
		HttpTask task = new HttpTask(context, new RequestSpec(url));
		task.execute();
		task.cancel();
	}
}
