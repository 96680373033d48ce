/*
 * Part of the server replacement (see IringServer): one field of a multipart/form-data body.
 */
package com.iring.server;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

class Part {
	String filename;
	byte[] data;

	String text() {
		return new String(data, StandardCharsets.UTF_8);
	}

	/** The fields of a body by name. */
	static Map<String, Part> parse(byte[] body, String boundary) {
		Map<String, Part> parts = new HashMap<String, Part>();
		byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
		int start = indexOf(body, delimiter, 0);
		while (start >= 0) {
			int headersStart = start + delimiter.length + 2;
			int next = indexOf(body, delimiter, headersStart);
			if (next < 0) {
				break;
			}
			int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
			if (headersEnd > 0 && headersEnd < next) {
				String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
				String name = attribute(headers, "name");
				if (name != null) {
					Part part = new Part();
					part.filename = attribute(headers, "filename");
					int dataStart = headersEnd + 4;
					part.data = new byte[Math.max(0, next - 2 - dataStart)];
					System.arraycopy(body, dataStart, part.data, 0, part.data.length);
					parts.put(name, part);
				}
			}
			start = next;
		}
		return parts;
	}

	private static String attribute(String headers, String key) {
		String marker = " " + key + "=\"";
		int at = headers.indexOf(marker);
		if (at < 0) {
			marker = ";" + key + "=\"";
			at = headers.indexOf(marker);
		}
		if (at < 0) {
			return null;
		}
		int from = at + marker.length();
		return headers.substring(from, headers.indexOf('"', from));
	}

	private static int indexOf(byte[] data, byte[] pattern, int from) {
		outer: for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
			for (int j = 0; j < pattern.length; j++) {
				if (data[i + j] != pattern[j]) {
					continue outer;
				}
			}
			return i;
		}
		return -1;
	}
}
