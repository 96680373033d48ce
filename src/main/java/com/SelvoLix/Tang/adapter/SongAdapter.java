/*
 * Displays Files entries as SongItem views: creatView builds a SongItem, and update casts the
 * given view and calls setSong on it. getAllFiles exposes the underlying list as a LinkedList.
 */
package com.SelvoLix.Tang.adapter;

import android.content.Context;
import android.view.View;

import com.SelvoLix.Tang.widget.SongItem;
import com.baoyi.adapter.ItemListAdapter;
import com.iring.entity.Files;

import java.util.LinkedList;

public class SongAdapter extends ItemListAdapter<Files> {

	public SongAdapter(Context context) {
		super(context);
	}

	@Override
	protected void updateView(int position, View v) {

	}

	/**
	 * Hands back the adapter's own list object, not a copy.
	 */
	public LinkedList<Files> getAllFiles(){
		return datas;
	}
	
	@Override
	protected View update(int position, View v, Files data) {
		SongItem item = (SongItem) v;
		item.setSong(data);
		return item;
	}

	@Override
	protected View creatView(int position, Files data) {
		SongItem item = new SongItem(context);
		item.setSong(data);
		return item;
	}

}
