package com.baoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelvoLix.Tang.utils.Constant;
import com.iring.entity.Files;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of files: each file's picture and name, with a mark when it has a recording.
 */
public class ShowAdapter2 extends BaseAdapter {
	private final Context context;
	private final ArrayList<Files> datas;

	public ShowAdapter2(Context context, List<Files> datas) {
		this.context = context;
		this.datas = (ArrayList<Files>) datas;
	}

	public void add(Files files) {
		datas.add(files);
	}

	public void clear() {
		datas.clear();
	}

	public List<Files> getdata() {
		return datas;
	}

	@Override
	public int getCount() {
		return datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.widget_show_photo2, parent, false);
		Files files = datas.get(position);
		new ImageHelper(context, ImageLoaderApplication.getLoader(context))
				.setLoadingResource(R.drawable.music_item_default)
				.setErrorResource(R.drawable.music_item_default)
				.load((ImageView) view.findViewById(R.id.photo_head_img1), Constant.picurl + files.getPicurl());
		((TextView) view.findViewById(R.id.photo_name_tv1)).setText(files.getName());
		boolean hasAudio = files.getUrl() != null && files.getUrl().length() > 0;
		view.findViewById(R.id.photo_haveSong_img1).setVisibility(hasAudio ? View.VISIBLE : View.GONE);
		return view;
	}
}
