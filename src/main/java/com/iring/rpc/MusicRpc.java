/*
 * One page of poems from the server: the inherited code reports success, and datas holds the
 * page's items.
 */
package com.iring.rpc;

import com.iring.entity.Music;

import java.util.List;

public class MusicRpc extends RpcSerializable {
	private static final long serialVersionUID = 1L;

	private List<Music> datas;

	public List<Music> getDatas() {
		return datas;
	}

	public void setDatas(List<Music> datas) {
		this.datas = datas;
	}
}
