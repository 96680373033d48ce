/*
 * Member operations on the server, reached through an RpcUtils2 proxy. BuildIdService calls
 * newMember, and updateKey writes one named field as a string.
 */
package com.iring.dao;

import com.iring.entity.Member;
import com.iring.rpc.MemberRpc;
import com.iring.rpc.RpcSerializable;

/**
 * The server's members. Pages count from 0.
 */
public interface MemberDao {
	/** Members newest first. */
	MemberRpc pageByMemberTime(int pagesize, int page);

	/** Sets one field of a member, e.g. "hit". */
	RpcSerializable updateKey(int id, String key, String value);

	Member findById(int id);

	/** Makes a new member and hands it back with its id. */
	Member newMember();
}
