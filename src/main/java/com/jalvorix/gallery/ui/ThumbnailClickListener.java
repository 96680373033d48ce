package com.jalvorix.gallery.ui;

import android.view.View;

class ThumbnailClickListener implements View.OnClickListener {
	
	final ThumbnailStrip strip;

	ThumbnailClickListener( ThumbnailStrip strip) {
		this.strip = strip;
	}

	@Override
	public void onClick(View v) {
		// Relies on the Integer tag set in addItems. itemClickListener must be set before any
		// click.
		int i = ((Integer)v.getTag()).intValue();
		strip.itemClickListener.onItemClick(i);
	}

}
