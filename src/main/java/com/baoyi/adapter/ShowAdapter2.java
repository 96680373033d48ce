/*
 * Applies the same binding scheme to Files rows in R.layout.widget_show_photo2. Each row shows the
 * picture from Constant.picurl plus picurl, the name, and an audio marker shown only when url is
 * non-empty. getdata hands out a copy of the shown items.
 */
package com.baoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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
public class ShowAdapter2 extends ItemListAdapter<Files> {

	public ShowAdapter2(Context context, List<Files> files) {
		super(context);
		datas.addAll(files);
	}

	/** The files shown, as a list that can be sent in an Intent. */
	public List<Files> getdata() {
		// A fresh ArrayList, so a receiver changing it leaves the grid untouched. ArrayList and
		// Files are both Serializable.
		return new ArrayList<Files>(datas);
	}

	@Override
	protected View creatView(int position, Files files) {
		return update(position, LayoutInflater.from(context).inflate(R.layout.widget_show_photo2, null), files);
	}

	@Override
	protected View update(int position, View view, Files files) {
		new ImageHelper(context, ImageLoaderApplication.getLoader(context))
				.setLoadingResource(R.drawable.music_item_default)
				.setErrorResource(R.drawable.music_item_default)
				.load((ImageView) view.findViewById(R.id.photo_head_img1), Constant.picurl + files.getPicurl());
		((TextView) view.findViewById(R.id.photo_name_tv1)).setText(files.getName());
		// Null and "" both count as having no recording.
		boolean hasAudio = files.getUrl() != null && files.getUrl().length() > 0;
		// Set on every bind, both ways, because a recycled row may still show the marker from its
		// previous file; GONE also frees the marker's space.
		view.findViewById(R.id.photo_haveSong_img1).setVisibility(hasAudio ? View.VISIBLE : View.GONE);
		return view;
	}

	@Override
	protected void updateView(int position, View view) {
	}
}
