/*
 * A cell that shows one member photo from a Files record. The picture loads from Constant.picurl
 * plus the record's url, and a label shows the member name, the age and a fixed caption.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelvoLix.Tang.utils.Constant;
import com.iring.entity.Files;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

public class PhotoItem extends LinearLayout {
	private Files files;
	private ImageView babyhead;
	private TextView babyname;

	public PhotoItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_show_photo, this);
		babyhead = (ImageView) findViewById(R.id.photo_head_img);
		babyname = (TextView) findViewById(R.id.photo_name_tv);
	}

	public Files getPhoto() {
		return files;
	}

	public void setPhoto(Files _files) {
		// A null record is ignored, so the cell keeps the photo and label it showed before.
		if (_files != null) {
			files = _files;
			ImageLoader imageLoader = ImageLoaderApplication.getLoader(getContext());
			new ImageHelper(getContext(), imageLoader).setFadeIn(true)
					.setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default)
					.load(babyhead, Constant.picurl + files.getUrl());
			// Two tabs separate the name from the age, 岁 follows the age, and the caption goes on
			// a second line, so an age of 3 ends the first line with 3岁.
			babyname.setText(files.getMembername() + "\t\t" + files.getAge() + "岁" + "\n" + "我可爱吧~~~~~");
		}
	}
}
