/*
 * Inflates R.layout.widget_loading directly into itself, so the layout's views become this
 * LinearLayout's children. Only the code constructor exists, so it cannot be declared in XML.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.renvavik.babajiaotangshi.R;

/**
 * The loading view shown while a list is empty.
 */
public class WidgetLoadling extends LinearLayout {

	public WidgetLoadling(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_loading, this);
	}
}
