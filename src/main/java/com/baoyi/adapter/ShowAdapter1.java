package com.baoyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class ShowAdapter1 extends BaseAdapter {
	private final Context context;
	private final ArrayList<Member> datas;

	public ShowAdapter1(Context context, ArrayList<Member> datas) {
		this.context = context;
		this.datas = datas;
	}

	public void add(Member member) {
		datas.add(member);
	}

	public void clear() {
		datas.clear();
	}

	public Member get(int position) {
		return datas.get(position);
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
				: LayoutInflater.from(context).inflate(R.layout.widget_show_photo, parent, false);
		Member member = datas.get(position);
		new ImageHelper(context, ImageLoaderApplication.getLoader(context))
				.setLoadingResource(R.drawable.music_item_default)
				.setErrorResource(R.drawable.music_item_default)
				.load((ImageView) view.findViewById(R.id.photo_head_img), Constant.picurl + member.getMinpicture());
		((TextView) view.findViewById(R.id.photo_name_tv)).setText(member.getNickname());
		((TextView) view.findViewById(R.id.photo_zan_tv)).setText("赞(" + member.getHit() + ")");
		return view;
	}
}
