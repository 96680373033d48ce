/*
 * An immutable host and port pair. Both values are set in the constructor and only read through
 * the getters.
 */
package com.jalvorix.bycp.net;

/**
 * A proxy's host and port.
 */
public class ProxyHost {
	private final String host;
	private final int port;

	public ProxyHost(String host, int port) {
		this.host = host;
		this.port = port;
	}

	public String getHost() {
		return host;
	}

	public int getPort() {
		return port;
	}
}
