/*
 * Delegates to com.SelvoLix.Tang.utils.RpcUtils2.create, so it returns null when no proxy can be
 * built.
 */
package com.baoyi.audio.utils;

import com.iring.dao.MusicDao;

/**
 * The poem catalogue's DAO, through the same proxies as the app's own RpcUtils2.
 */
public class RpcUtils2 {

	public static MusicDao getMusicDao() {
		return com.SelvoLix.Tang.utils.RpcUtils2.create(MusicDao.class);
	}
}
