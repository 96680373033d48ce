/*
 * Holds items in a LinkedList and splits row building into three hooks. creatView runs when the
 * list has no view to recycle, update runs when it does, and updateView runs afterwards on either
 * path. Subclasses put the binding in update and have creatView inflate and delegate to it, so
 * both paths fill a row the same way. add and clear do not notify; callers must.
 */
package com.baoyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

/**
 * A list adapter whose rows are made by creatView and refreshed by update when recycled.
 */
public abstract class ItemListAdapter<T> extends BaseAdapter {
	protected Context context;
	/**
	 * Subclass constructors fill this directly.
	 */
	protected LinkedList<T> datas = new LinkedList<T>();

	public ItemListAdapter(Context context) {
		this.context = context;
	}

	public void add(T item) {
		datas.add(item);
	}

	public void clear() {
		datas.clear();
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public T getItem(int position) {
		// LinkedList.get walks the list, so a lookup costs time in proportion to the position.
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so they do not stay with an item across clear and refill.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		T item = getItem(position);
		View view = convertView == null ? creatView(position, item) : update(position, convertView, item);
		updateView(position, view);
		return view;
	}

	protected abstract View creatView(int position, T data);

	protected abstract View update(int position, View view, T data);

	protected abstract void updateView(int position, View view);
}
