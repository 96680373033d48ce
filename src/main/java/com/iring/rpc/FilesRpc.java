/*
 * One page of files from the server: the inherited code reports success, and datas holds the
 * page's items.
 */
package com.iring.rpc;

import com.iring.entity.Files;

import java.util.List;

public class FilesRpc extends RpcSerializable {
	private static final long serialVersionUID = 1L;

	private List<Files> datas;

	public List<Files> getDatas() {
		return datas;
	}

	public void setDatas(List<Files> datas) {
		this.datas = datas;
	}
}
