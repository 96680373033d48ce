/*
 * A cell that shows one recording from a Files record. The thumbnail loads from Constant.picurl
 * plus the record's minpicture, one label shows the member name, and another shows the song name
 * in blue inside quotes.
 */
package com.SelvoLix.Tang.widget;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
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

public class SongItem extends LinearLayout {
	private Files files;
	private ImageView babyhead;
	private TextView babyname;
	private TextView songname;

	public SongItem(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.widget_show_song, this);
		babyhead = (ImageView) findViewById(R.id.song_head_img);
		babyname = (TextView) findViewById(R.id.song_name_tv);
		songname = (TextView) findViewById(R.id.song_info_tv);
	}

	public Files getSong() {
		return files;
	}

	public void setSong(Files _files) {
		// A null record leaves the cell's previous content unchanged.
		if (_files != null) {
			files = _files;
			ImageLoader imageLoader = ImageLoaderApplication.getLoader(getContext());
			new ImageHelper(getContext(), imageLoader).setFadeIn(true)
					.setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default)
					.load(babyhead, Constant.picurl + files.getMinpicture());
			// Appending an empty string turns a null name into the text "null".
			babyname.setText(files.getMembername()+ "");
			// The name is HTML-escaped before it goes into the markup, so characters such as < or
			// & show as written and are not parsed as tags. String.valueOf turns a null name into
			// "null".
			songname.setText(Html.fromHtml("录制了\"<font color=blue>"+TextUtils.htmlEncode(String.valueOf(files.getName()))+"</font>\""));
		}
	}
}
