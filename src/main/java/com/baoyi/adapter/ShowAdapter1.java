/*
 * Binds Member objects to R.layout.widget_show_photo rows. Each row shows the picture from
 * Constant.picurl plus minpicture (a default drawable while loading and on error), the nickname,
 * and the like count. Recycled rows go through the same update, so each bind starts a picture load
 * for the new member.
 */
package com.baoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelvoLix.Tang.utils.Constant;
import com.iring.entity.Member;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.ArrayList;

/**
 * The members' grid: each member's picture, name and likes.
 */
public class ShowAdapter1 extends ItemListAdapter<Member> {

	/**
	 * The members are copied into datas, so later changes to the passed list do not show.
	 */
	public ShowAdapter1(Context context, ArrayList<Member> members) {
		super(context);
		datas.addAll(members);
	}

	public Member get(int position) {
		return getItem(position);
	}

	@Override
	protected View creatView(int position, Member member) {
		// Inflated with a null parent, so the root layout params from the XML are dropped.
		return update(position, LayoutInflater.from(context).inflate(R.layout.widget_show_photo, null), member);
	}

	@Override
	protected View update(int position, View view, Member member) {
		new ImageHelper(context, ImageLoaderApplication.getLoader(context))
				.setLoadingResource(R.drawable.music_item_default)
				.setErrorResource(R.drawable.music_item_default)
				.load((ImageView) view.findViewById(R.id.photo_head_img), Constant.picurl + member.getMinpicture());
		((TextView) view.findViewById(R.id.photo_name_tv)).setText(member.getNickname());
		((TextView) view.findViewById(R.id.photo_zan_tv)).setText("赞(" + member.getHit() + ")");
		return view;
	}

	@Override
	protected void updateView(int position, View view) {
	}
}
