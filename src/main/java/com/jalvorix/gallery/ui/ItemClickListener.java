package com.jalvorix.gallery.ui;

/**
 * Item点击事件  
 *
 */
public interface ItemClickListener {	
	/**
	 * Receives the zero-based position of the clicked item in the list passed to addItems.
	 */
	abstract void onItemClick(int idx);
}
