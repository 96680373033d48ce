/*
 * A small replacement for Android-PullToRefresh's list (not served by a registry): a ListView
 * whose first row (position 0) is the pull header, so the data rows start at position 1.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class PullToRefreshListView extends PullToRefreshBase<ListView> {

	public PullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ListView createRefreshableView(Context context, AttributeSet attrs) {
		ListView list = new ListView(context, attrs);
		list.setId(android.R.id.list);
		// Empty here; the library's header row holds its loading view.
		list.addHeaderView(new View(context), null, false);
		return list;
	}
}
