/*
 * The click logs first and closes second. The log only appears when DebugLog.debugEnabled is set,
 * but the close always runs.
 */
package com.jalvorix.gallery.ui;

import android.view.View;

import com.jalvorix.app.CpWindowManager;
import com.jalvorix.bycp.strings.DebugLog;

/**
 * Back-button handler. It closes the window at the position fixed when the view was built.
 */
class BackClickListener implements View.OnClickListener {
	
	final ImageFlipperView owner;
	final int position;
	
	BackClickListener(ImageFlipperView owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		DebugLog.logDebug(EncodedStringsM.decoded);
		// The manager is looked up through owner.context on each click, not held, so the listener
		// stores only the view and the int.
		CpWindowManager.getInstance(owner.context).closeWindow(position);
		
	}

}
