package com.jalvorix.gallery.ui;

import android.view.MotionEvent;

/**
 * 触摸事件 监听
 *
 */
public interface TouchEventListener {
	/**
	 * Its return value becomes AdBanner.onTouchEvent's result; AdBanner passes 11 as adFlag.
	 */
	abstract boolean onTouch(MotionEvent event, int adFlag);
}
