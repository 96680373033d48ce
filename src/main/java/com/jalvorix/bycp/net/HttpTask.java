/*
 * Runs one request synchronously with the Apache HttpClient and records the outcome on the
 * RequestTask base: status, response headers, body stream and error. execute checks canStart and
 * hasNetwork, builds a fresh client with a timeout and an optional proxy, and turns the
 * RequestSpec into a GET, with parameters in the URL, or a POST, with parameters as the body. It
 * then copies the headers and maps the response code to 200 or -3. cancel tears down a task that
 * is running or done.
 */
package com.jalvorix.bycp.net;

import android.content.Context;

import com.jalvorix.bycp.strings.DebugLog;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;

public class HttpTask extends RequestTask {
	private HttpClient client;

	public HttpTask(Context context, RequestSpec request) {
		super(context, request);
	}

	@Override
	public boolean execute() {
		if (DebugLog.debugEnabled) {
			DebugLog.logDebugTagged(TagConstants.tagText, ProxyConstants.hostText);
		}
		// A task that is running or finished (status -2 or 200) is refused.
		if (!canStart())
			return false;
		// no network detected!
		if (!hasNetwork()) {
			setStatus(-4);
			return false;
		}
		// The error is cleared before the move to -2, so a listener told the task is running sees
		// no error from an earlier run.
		setError(null);
		setStatus(-2);
		// A new client for each run; keeping it in the field lets cancel shut down its connection
		// manager.
		client = new DefaultHttpClient();
		// set timeout
		float timeout = getTimeoutSeconds();
		// Seconds become milliseconds for both the socket and the connect timeout; the default
		// 30.0 gives 30000. Zero or a negative value leaves the client defaults.
		if (timeout > 0) {
			client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, (int) (1000 * timeout));
			client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, (int) (1000 * timeout));
		}
		// set proxy
		ProxyHost host = resolveProxy();
		if (host != null) {
			// The proxy from resolveProxy becomes the client's default route for this run.
			HttpHost proxyHost = new HttpHost(host.getHost(), host.getPort(), ProxyConstants.schemeText);
			client.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxyHost);
		}
		// setup request method (0 is GET, anything else POST)
		RequestSpec spec = getRequest();
		HttpUriRequest clientRequest;
		// GET uses spec.toString(), which adds the encoded parameters to the URL; POST uses the
		// bare URL and sends them as the entity.
		if (spec.getMethod() == 0) {
			clientRequest = new HttpGet(spec.toString());
		} else {
			HttpPost post = new HttpPost(spec.getUrl());
			try {
				String content = spec.buildBody();
				post.setEntity(new StringEntity(content));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			clientRequest = post;
		}
		// add headers
		Map headers = spec.getHeaders();
		// Headers are added in the spec's map order, and each value goes through toString.
		for (Object key : headers.keySet()) {
			clientRequest.addHeader((String) key, headers.get(key).toString());
		}
		try {
			HttpResponse response = client.execute(clientRequest);
			// parse status code
			int statusCode = response.getStatusLine().getStatusCode();
			// read headers
			Map respHeaders = new HashMap();
			Header[] array = response.getAllHeaders();
			// Response headers go into a HashMap keyed by name, so a repeated header name keeps
			// only its last value.
			for (int i = 0, n = array.length; i < n; i++) {
				Header h = array[i];
				respHeaders.put(h.getName(), h.getValue());
			}
			setResponseHeaders(respHeaders);
			// read input
			HttpEntity entity = response.getEntity();
			InputStream stream = entity.getContent();
			// The stream is handed on unread for the caller to consume, which is why a successful
			// run returns before the shutdown below.
			setResponseBody(stream);
			// parse status
			String status = StatusConstants.blankText + statusCode;
			// The code is turned into text and only its prefix is tested, so every code that
			// shares that prefix counts as success.
			if (status.startsWith(StatusConstants.successPrefixText)) {
				setStatus(200);
				return true;
			} else if (DebugLog.debugEnabled) {
				DebugLog.logDebug(StatusMessages.messageText);
			}
			// Any other code fails the task, so it may be started again.
			setStatus(-3);
		} catch (OutOfMemoryError e) {
			if (DebugLog.debugEnabled) {
				DebugLog.logDebug(ExceptionMessages.outOfMemoryText);
			}
			if (DebugLog.debugEnabled) {
				e.printStackTrace();
			}
			// Unlike other exceptions, an out-of-memory failure leaves getError null.
			setError(null);
			setStatus(-3);
		} catch (Exception e) {
			if (DebugLog.debugEnabled) {
				DebugLog.logDebug(ExceptionMessages.exceptionText);
			}
			if (DebugLog.debugEnabled) {
				e.printStackTrace();
			}
			setError(e);
			setStatus(-3);
		}
		// A failed run releases its connections; only a successful one keeps them for the body.
		client.getConnectionManager().shutdown();
		return false;
	}

	@Override
	public void cancel() {
		// Acts only when canStart is false, meaning a status of -2 or 200. It closes any client,
		// clears the response and marks the task -3.
		if (!canStart()) {
			if (client != null)
				client.getConnectionManager().shutdown();
			setResponseHeaders(null);
			setResponseBody(null);
			setError(null);
			setStatus(-3);
		}
	}
}
