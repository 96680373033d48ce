/*
 * Describes one request: the URL, a method code (0, meaning GET, is set in the constructor), and
 * headers and parameters kept in insertion-ordered maps. buildBody form-encodes the parameters and
 * may pass the result through StringEncoder. HttpTask sends that body for a POST, while toString
 * appends it to the URL for a GET.
 */
package com.jalvorix.bycp.net;

import com.jalvorix.bycp.strings.StringEncoder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public class RequestSpec {
	private String url;
	private int method;
	private Map headers;
	private Map params;
	private boolean encodeBody;

	public RequestSpec(String url) {
		this.url = url;
		this.method = 0;
		this.params = new LinkedHashMap();
		this.headers = new LinkedHashMap();
	}

	public Map getHeaders() {
		return headers;
	}

	public void addHeader(String key, Object value) {
		this.headers.put(key, value);
	}

	public int getMethod() {
		return method;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * Parameters with a null value are skipped. With no parameters the body stays blankText and
	 * StringEncoder never runs. For example, params {a=1, b=null, c=x} yield only the pairs a and
	 * c, in insertion order, which URLEncodedUtils formats with charsetText.
	 */
	public String buildBody() {
		String body = UrlConstants.blankText;
		if (!params.isEmpty()) {
			List list = new ArrayList();
			Iterator i = params.keySet().iterator();
			while (i.hasNext()) {
				String key = (String) i.next();
				Object param = params.get(key);
				if (param != null) {
					BasicNameValuePair p = new BasicNameValuePair(key, param.toString());
					list.add(p);
				}
			}
			body = URLEncodedUtils.format(list, UrlConstants.charsetText);
			if (encodeBody) {
				body = StringEncoder.encode(body);
			}
		}
		return body;
	}

	@Override
	public String toString() {
		// When the body equals emptyValueText, the URL is returned alone; otherwise the URL,
		// querySeparatorText and the body are concatenated.
		String body = buildBody();
		return body.equals(UrlConstants.emptyValueText) ? url : url
				+ UrlConstants.querySeparatorText + body;
	}
}
