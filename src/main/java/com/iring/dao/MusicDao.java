/*
 * Interface proxied by the audio RpcUtils2; DownTask calls addDown after a download.
 */
package com.iring.dao;

import com.iring.rpc.MusicRpc;
import com.iring.rpc.RpcSerializable;

/**
 * The poem catalogue. Pages count from 0.
 */
public interface MusicDao {
	MusicRpc pageBySpecialTop(int special, int type, int size, int page);

	/** Counts one download of the poem or file with this id. */
	RpcSerializable addDown(int id);
}
