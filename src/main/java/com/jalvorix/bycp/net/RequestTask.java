/*
 * Base for one network request. It holds the spec, an optional listener, the response headers, the
 * body stream, the error and a status code, and reports each change of status to the listener.
 * Subclasses supply execute and cancel. canStart allows a run only from the idle, failed or
 * no-network states, and reset cancels and then returns the task to idle. resolveProxy and
 * hasNetwork query the platform ConnectivityManager.
 */
package com.jalvorix.bycp.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jalvorix.bycp.strings.DebugLog;
import com.jalvorix.bycp.strings.StringIndex;

import java.io.InputStream;
import java.util.Map;

public abstract class RequestTask {
	protected Context context;
	private RequestSpec request;
	private TaskListener listener;
	private ProxyHost proxy;

	private InputStream responseBody;
	private Map responseHeaders;
	private float timeoutSeconds;
	// -1 idle, -2 running, -3 failed or cancelled, -4 no network, 200 done
	private int status;
	private Exception error;

	public RequestTask(Context context, RequestSpec request) {
		this.context = context;
		this.request = request;
		this.status = -1;
		this.timeoutSeconds = 30.0F;
	}

	/**
	 * Only a real change notifies the listener, so setting the same status twice calls it once.
	 */
	protected void setStatus(int status) {
		if (status != this.status) {
			this.status = status;
			if (listener != null) {
				listener.onStatusChanged(this, status);
			}
		}
	}

	public void setListener(TaskListener listener) {
		this.listener = listener;
	}

	protected void setResponseBody(InputStream body) {
		this.responseBody = body;
	}

	protected void setError(Exception error) {
		this.error = error;
	}

	protected void setResponseHeaders(Map headers) {
		this.responseHeaders = headers;
	}

	abstract public boolean execute();

	abstract public void cancel();

	/**
	 * -1, -3 and -4 allow a start. -2, 200 and any other value do not, which is how execute
	 * refuses a run that is in progress or finished.
	 */
	public boolean canStart() {
		boolean can = false;
		switch (status) {
		case -1:
		case -4:
		case -3:
			can = true;
			break;
		}
		return can;
	}

	public RequestSpec getRequest() {
		return request;
	}

	/**
	 * cancel runs first, while the old status still decides whether it acts. The status is then
	 * written directly, so the listener is not told of the return to -1.
	 */
	public void reset() {
		cancel();
		this.status = -1;
	}

	public InputStream getResponseBody() {
		return responseBody;
	}

	public Map getResponseHeaders() {
		return responseHeaders;
	}

	public int getStatus() {
		return status;
	}

	public Exception getError() {
		return error;
	}

	public float getTimeoutSeconds() {
		return timeoutSeconds;
	}

	/**
	 * Picks a port-80 proxy from the active network's extra info: one host for the four names in
	 * the first test, and another for a case-insensitive match with entry48. The choice is
	 * returned directly, so each call queries the platform again. With no match, no active network
	 * or an exception, the proxy field is returned.
	 */
	public ProxyHost resolveProxy() {
		if (proxy == null) {
			try {
				ConnectivityManager conn = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				NetworkInfo info = conn.getActiveNetworkInfo();
				if (info != null) {
					String apn = info.getExtraInfo();
					if (StringIndex.entry49.equals(apn) || StringIndex.entry51.equals(apn)
							|| StringIndex.entry50.equals(apn) || NetworkConstants.networkText.equals(apn)) {
						return new ProxyHost(StringIndex.entry19, 80);
					} else if (StringIndex.entry48.equalsIgnoreCase(apn)) {
						return new ProxyHost(StringIndex.entry20, 80);
					}
				}
			} catch (Exception e) {
				if (DebugLog.debugEnabled) {
					e.printStackTrace();
				}
			}

		}
		return proxy;
	}

	/**
	 * A failure to query the service counts as connected, so the request is still tried; only a
	 * null active network reports no network.
	 */
	public boolean hasNetwork() {
		boolean connected;
		try {
			ConnectivityManager manager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			connected = manager.getActiveNetworkInfo() != null;
		} catch (Exception e) {
			if (DebugLog.debugEnabled) {
				e.printStackTrace();
			}
			connected = true;
		}
		return connected;
	}
}
