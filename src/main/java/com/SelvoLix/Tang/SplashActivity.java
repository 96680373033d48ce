/*
 * Saves the display width in a static field that other classes read. After a 1500 ms delay on the
 * main thread it starts MainActivity and finishes itself, so Back does not return here.
 */
package com.SelvoLix.Tang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.renvavik.babajiaotangshi.R;

/**
 * Start screen: records the screen width for the poem thumbnails, then opens the main menu.
 */
public class SplashActivity extends Activity {
	/** Screen width in pixels. */
	public static int screenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		// Read before the delay, so the width is set by the time the next screen opens; until this
		// runs the field is 0.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				startActivity(new Intent(SplashActivity.this, MainActivity.class));
				finish();
			}
		}, 1500);
	}
}
