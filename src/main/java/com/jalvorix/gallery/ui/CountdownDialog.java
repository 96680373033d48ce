package com.jalvorix.gallery.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.jalvorix.bycp.constants.ReportRecord;

/**
 * 倒计时结束前不能用返回键关闭的对话框
 */
public class CountdownDialog extends Dialog {

	private ReportRecord config;
	boolean canBack = false;
	private DismissListener callback;

	public CountdownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener listener, ReportRecord dataCfg) {
		super(context, cancelable, listener);
		this.config = dataCfg;

		// Back stays disabled until countdownSeconds have passed. For example, 5 gives a 5000 ms
		// timer ticking every 1000 ms.
		DismissCountdown dismissCountdown = new DismissCountdown(this, this.config.countdownSeconds * 1000, 1000);
		dismissCountdown.start();
	}

	public void setCallback(DismissListener dismissFinish) {
		this.callback = dismissFinish;
	}

	@Override
	public void onBackPressed() {
		if( canBack){
			super.onBackPressed();

			// callback must be set before back is pressed after the countdown.
			this.callback.onDismiss();
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);	
	}
}
