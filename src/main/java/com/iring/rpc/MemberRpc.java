/*
 * One page of members from the server: the inherited code reports success, and datas holds the
 * page's items.
 */
package com.iring.rpc;

import com.iring.entity.Member;

import java.util.List;

public class MemberRpc extends RpcSerializable {
	private static final long serialVersionUID = 1L;

	private List<Member> datas;

	public List<Member> getDatas() {
		return datas;
	}

	public void setDatas(List<Member> datas) {
		this.datas = datas;
	}
}
