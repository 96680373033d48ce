/*
 * Sends one addDown call for params[0] on AsyncTask's background thread. Any error, including a
 * null proxy, is swallowed, and callers get no result.
 */
package com.baoyi.audio.task;

import android.os.AsyncTask;

import com.baoyi.audio.utils.RpcUtils2;

/**
 * Tells the server that the poem or file with the given id was downloaded.
 */
public class DownTask extends AsyncTask<Integer, Void, Void> {

	@Override
	protected Void doInBackground(Integer... params) {
		try {
			RpcUtils2.getMusicDao().addDown(params[0]);
		} catch (Exception e) {
		}
		return null;
	}
}
