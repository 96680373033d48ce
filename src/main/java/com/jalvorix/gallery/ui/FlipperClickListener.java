/*
 * On a tap, opens a report for the owner's position and the entry last stored in
 * ImageFlipperView.currentItem, then closes that position's window.
 */
package com.jalvorix.gallery.ui;

import android.view.View;

import com.jalvorix.app.CpWindowManager;

class FlipperClickListener implements View.OnClickListener {
	
	final ImageFlipperView owner;
		
	FlipperClickListener(ImageFlipperView owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(View v) {
		CpWindowManager.getInstance(owner.context).openReport(owner.position,ImageFlipperView.currentItem);
		CpWindowManager.getInstance(owner.context).closeWindow(owner.position);
		
	}

}
