/*
 * Base of every server answer, which subclasses extend with their payload. A new instance has code
 * 0, the success value.
 */
package com.iring.rpc;

import java.io.Serializable;

/**
 * The answer of a server call: code 0 is success.
 */
public class RpcSerializable implements Serializable {
	private static final long serialVersionUID = 1L;

	private int code;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}
}
