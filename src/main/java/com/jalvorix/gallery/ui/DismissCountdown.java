package com.jalvorix.gallery.ui;

import android.os.CountDownTimer;

class DismissCountdown extends CountDownTimer{
	final CountdownDialog dialog;

	DismissCountdown( CountdownDialog dialog, long millisInFuture, long countDownInterval )
    {
		super(millisInFuture, countDownInterval);
		this.dialog = dialog;
    }

	 /**
	  * Only enables back; the dialog stays shown until the user presses it.
	  */
	 public void onFinish() {
		 dialog.canBack = true;
     }

	 public void onTick( long ms ) { 
    }
}
