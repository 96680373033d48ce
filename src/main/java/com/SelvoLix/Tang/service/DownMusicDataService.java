/*
 * Fills the local music table once on a background thread. Each start reads a marker from the
 * "apps" preferences, and while the marker is not positive it fetches one page of music over RPC,
 * stores it through MusicLocalDao and then writes the marker, so later starts take the other
 * branch.
 */
package com.SelvoLix.Tang.service;

import android.app.Service;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.util.Log;

import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.baoyi.audio.utils.RpcUtils2;
import com.iring.rpc.MusicRpc;

public class DownMusicDataService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
	}

	/**
	 * 开始启动执行使用
	 */
	@Override
	public void onStart(Intent intent, int startId) {
		Log.i("ada", "BuildIdService onStart");
		super.onStart(intent, startId);
		SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);// 第一次使用
		int num = preferences.getInt("lastmusicid", -1);
		// A missing key reads as -1, so the first start runs work; once work has stored 100, later
		// starts run work1 instead.
		if (num > 0) {
			new Thread(work1).start();
		} else {
			new Thread(work).start();
		}
	}

	private Runnable work = new Runnable() {

		@Override
		public void run() {
			// 初始化数据
			try {
				SharedPreferences preferences = getSharedPreferences("apps", MODE_PRIVATE);
				MusicRpc data = RpcUtils2.getMusicDao().pageBySpecialTop(239, 0, 100, 0);
				if (data != null) {
					MusicLocalDao dao = new MusicLocalDao(DownMusicDataService.this);
					dao.addAll(data.getDatas());
					// 标记数据已初始化
					preferences.edit().putInt("lastmusicid", 100).commit();
				}
			} catch (Exception e) {
				// A failed call or null data leaves the marker unset, so the next start tries the
				// download again.
				e.printStackTrace();
			}
		}
	};

	private Runnable work1 = new Runnable() {

		@Override
		public void run() {
		}
	};

	@Override
	public void onDestroy() {
		Log.i("ada", "BuildIdService onDestroy");
		super.onDestroy();
	}
}
