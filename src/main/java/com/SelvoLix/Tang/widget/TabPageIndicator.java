/*
 * Mirrors a ViewPager as a horizontally scrolling row of TextViews inside one LinearLayout.
 * setViewPager must be called after the pager has its adapter. It registers this view as the
 * pager's page-change listener, builds one tab per page from getPageTitle, and styles the current
 * tab. Each tab's click calls setCurrentItem, which triggers onPageSelected to restyle every tab.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs, one per page of a ViewPager, titled by the pages' titles. A tap on a tab selects
 * its page; the current page's tab shows selected.
 */
public class TabPageIndicator extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
	private final LinearLayout tabLayout;
	private ViewPager viewPager;

	public TabPageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The LinearLayout is the scroll view's only child, because HorizontalScrollView accepts
		// just one.
		setHorizontalScrollBarEnabled(false);
		tabLayout = new LinearLayout(context);
		addView(tabLayout);
	}

	/** Builds the tabs again from the pager's current pages. */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		// setOnPageChangeListener replaces any listener set before, so only one such indicator can
		// follow a given pager.
		pager.setOnPageChangeListener(this);
		tabLayout.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		// A pager without an adapter yields no tabs.
		int count = adapter == null ? 0 : adapter.getCount();
		for (int i = 0; i < count; i++) {
			// Copied to a final local so each click handler keeps its own page index.
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(30, 10, 30, 10);
			tab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabLayout.addView(tab);
		}
		// Styles the tabs for the page already showing, since attaching fires no page change.
		onPageSelected(pager.getCurrentItem());
	}

	@Override
	public void onPageSelected(int position) {
		for (int i = 0; i < tabLayout.getChildCount(); i++) {
			TextView tab = (TextView) tabLayout.getChildAt(i);
			// The selected tab gets white text on 0xFF2E7D32; the others get dark grey on
			// transparent. A position outside the range leaves every tab unselected.
			tab.setSelected(i == position);
			tab.setTextColor(i == position ? Color.WHITE : Color.DKGRAY);
			tab.setBackgroundColor(i == position ? 0xFF2E7D32 : Color.TRANSPARENT);
		}
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
