/*
 * A small replacement for Android-PullToRefresh's grid (not served by a registry): a GridView
 * that can be pulled past its edge.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		GridView grid = new GridView(context, attrs);
		// The library gives the grid its own gridview id instead.
		grid.setId(android.R.id.list);
		return grid;
	}
}
