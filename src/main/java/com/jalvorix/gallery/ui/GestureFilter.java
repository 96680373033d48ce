/*
 * Declares one callback that receives a touch event and an integer index and returns a boolean.
 */
package com.jalvorix.gallery.ui;

import android.view.MotionEvent;

public interface GestureFilter {
    boolean handleTouch(MotionEvent motionEvent, int index);
}
