/*
 * A list cell that shows one Music entry. setMusic stores the entry, shows or hides a read badge,
 * loads the entry's picture through the shared web image loader with a fade-in, and sets the
 * entry's name as the label.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SelvoLix.Tang.SplashActivity;
import com.SelvoLix.Tang.utils.Constant;
import com.iring.entity.Music;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.webimageloader.transformation.ScaleTransformation;
import com.renvavik.babajiaotangshi.R;

public class MusicItem extends LinearLayout {
	private ImageView imageView;
	private TextView textView;
	private Music music;
	ImageView isread;

	public MusicItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_music_item, this);
		imageView = (ImageView) findViewById(R.id.imageView);
		textView = (TextView) findViewById(R.id.textView);
		isread = (ImageView) findViewById(R.id.isread);
	}

	public Music getMusic() {
		return music;
	}

	public void setMusic(Music music) {
		this.music = music;
		ImageLoader imageLoader = ImageLoaderApplication.getLoader(getContext());
		ScaleTransformation xformation = null;
		if (SplashActivity.screenWidth > 300) {
			xformation = new ScaleTransformation(SplashActivity.screenWidth / 3 - 10, SplashActivity.screenWidth / 3 - 10);
		} else {
			xformation = new ScaleTransformation(97, 97);
		}
		// Only an isread value of 1 shows the badge and any other value hides it, so a reused cell
		// never keeps a badge from its previous entry.
		if (music.getIsread() == 1){
			 isread.setVisibility(View.VISIBLE);
		}else {
			isread.setVisibility(View.GONE);
		}
		// The picture URL is Constant.picurl with the entry's pic value appended directly. The
		// same default drawable shows while the picture loads and if loading fails.
		new ImageHelper(getContext(), imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default)
				.load(imageView, Constant.picurl+music.getPic());
		System.out.println(music.getUrl());
		System.out.println(Constant.picurl+music.getPic());
		textView.setText(music.getName());
	}
}
