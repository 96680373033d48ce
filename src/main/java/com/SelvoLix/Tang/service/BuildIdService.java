/*
 * On each start it reads the "apps" preferences. Only while "userid" is missing or negative does
 * it ask the server for a new member, on a background thread. The id is saved only when the server
 * returns a member with a positive id. Failures are printed, and the next start tries again.
 */
package com.SelvoLix.Tang.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

import com.SelvoLix.Tang.utils.RpcUtils2;
import com.iring.entity.Member;

/**
 * Gets the user a member id from the server once and keeps it as "userid" in the "apps"
 * preferences.
 */
public class BuildIdService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);
		// -1 is the default for a missing key, so a fresh install always starts the request.
		if (getSharedPreferences("apps", MODE_PRIVATE).getInt("userid", -1) < 0) {
			new Thread(work).start();
		}
	}

	private Runnable work = new Runnable() {

		@Override
		public void run() {
			try {
				Member member = RpcUtils2.getMemberDao().newMember();
				if (member != null && member.getId() > 0) {
					SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
					// commit writes synchronously, which runs off the main thread here.
					preferences.edit().putInt("userid", member.getId()).commit();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	};
}
