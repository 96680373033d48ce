/*
 * Entry screen that starts BuildIdService and DownMusicDataService, runs a banner task, and opens
 * one of three screens from its image buttons. Back is handled as a double press: a second press
 * within 2000 ms of the previous one finishes and kills the process.
 */
package com.SelvoLix.Tang;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.service.BuildIdService;
import com.SelvoLix.Tang.service.DownMusicDataService;
import com.baoyi.ad_client.util.Utils;
import com.renvavik.babajiaotangshi.R;

public class MainActivity extends BaseActivity implements View.OnClickListener {

	private ImageButton xiuBtn;
	private ImageButton xueBtn;
	private ImageButton zhongBtn;
	
	/** 记录按返回键的时间 ***/
	private boolean use_back_key = true;
	/**
	 * Time in ms of the previous back press.
	 */
	private long time;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first press only warns and starts the two-second window.
		if (KeyEvent.KEYCODE_BACK == keyCode && use_back_key) {
			Toast.makeText(MainActivity.this, "再按一次退出程序.",Toast.LENGTH_SHORT).show();
			use_back_key = false;
			time = System.currentTimeMillis();
		} else if (KeyEvent.KEYCODE_BACK == keyCode && !use_back_key) {
			// Presses at 0 and 1500 ms exit; at 0 and 2500 ms a toast repeats and time becomes
			// 2500, so a press before 4500 exits.
			if (System.currentTimeMillis() - time < 2000) {
				finish();
				android.os.Process.killProcess(android.os.Process.myPid());
			} else {
				Toast.makeText(MainActivity.this, "再按一次退出程序.", Toast.LENGTH_SHORT)
						.show();
			}
			time = System.currentTimeMillis();
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Intent intent = new Intent(this, BuildIdService.class);
		startService(intent);
		
		Intent downdata=new Intent(this, DownMusicDataService.class);
		startService(downdata);
		
		xiuBtn = (ImageButton) findViewById(R.id.main_xiu_iBtn);
		xueBtn = (ImageButton) findViewById(R.id.main_xue_iBtn);
		zhongBtn = (ImageButton) findViewById(R.id.main_zhong_iBtn);
		
		xueBtn.setOnClickListener(this);
		xiuBtn.setOnClickListener(this);
		zhongBtn.setOnClickListener(this);

		// Starts the banner task with this activity as its argument.
		new Utils.getBanner().execute(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		// Any view id other than the three buttons starts nothing.
		switch (v.getId()) {
		case R.id.main_xiu_iBtn:
			intent.setClass(this, ShowActivity.class);
			startActivity(intent);
			break;
		case R.id.main_xue_iBtn:
			intent.setClass(this, MusicListActivity.class);
			startActivity(intent);
			break;
		case R.id.main_zhong_iBtn:
			intent.setClass(this, CenterActivity.class);
			startActivity(intent);
			break;
		}
	}

}
