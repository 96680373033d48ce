/*
 * Builds a Hessian client proxy for a DAO interface at Constant.aliserver + "rpc/" + the
 * interface's simple name, so MemberDao maps to .../rpc/MemberDao. Each call creates a new factory
 * and a new proxy.
 */
package com.SelvoLix.Tang.utils;

import com.caucho.hessian.client.HessianProxyFactory;
import com.iring.dao.FilesDao;
import com.iring.dao.MemberDao;

/**
 * Proxies to the server's DAOs; each call goes to the server over HTTP (Hessian).
 */
public class RpcUtils2 {

	public static MemberDao getMemberDao() {
		return create(MemberDao.class);
	}

	public static FilesDao getFilseDao() {
		return create(FilesDao.class);
	}

	/** A proxy for the DAO at /rpc/ plus its simple name, or null when the address is bad. */
	public static <T> T create(Class<T> api) {
		try {
			// The interface's own class loader is passed so the proxy can implement that
			// interface.
			HessianProxyFactory factory = new HessianProxyFactory(api.getClassLoader());
			return api.cast(factory.create(api, Constant.aliserver + "rpc/" + api.getSimpleName()));
		} catch (Exception e) {
			return null;
		}
	}
}
