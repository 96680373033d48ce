/*
 * Hessian interface that RpcUtils2 proxies to the server: pages of files per user or across all
 * users, by type, plus deletion by id.
 */
package com.iring.dao;

import com.iring.rpc.FilesRpc;
import com.iring.rpc.RpcSerializable;

/**
 * The members' uploaded files. Pages count from 0, newest first.
 */
public interface FilesDao {
	FilesRpc pageByUser(int type, int userid, int size, int page);

	FilesRpc pageByAllNew(int type, int size, int page);

	RpcSerializable deleteByid(int id);
}
