/*
 * Builds the personal centre screen from member details inherited from BaseFragmentActivity
 * (getminipicture, getMemberName, getAge, getUserid), then fills a two-page ViewPager. Each page
 * fragment gets the user id in its arguments before the adapter holds it. The two header labels
 * switch pages through onClick.
 */
package com.SelvoLix.Tang;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelvoLix.Tang.adapter.MainFragmentPagerAdapter;
import com.SelvoLix.Tang.base.BaseFragmentActivity;
import com.SelvoLix.Tang.fragment.CenterPhotoFragment;
import com.SelvoLix.Tang.fragment.CenterSongsFragment;
import com.SelvoLix.Tang.utils.Constant;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

/**
 * Personal centre: the user's picture, name and age, and two pages, my photos and my songs.
 */
public class CenterActivity extends BaseFragmentActivity implements View.OnClickListener {
	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_center);

		ImageView head = (ImageView) findViewById(R.id.center_head_img);
		// The head picture shows R.drawable.headimg while loading and on failure. Its URL is
		// Constant.picurl followed by the stored path, which must start with "/".
		new ImageHelper(this, ImageLoaderApplication.getLoader(this))
				.setLoadingResource(R.drawable.headimg)
				.setErrorResource(R.drawable.headimg)
				.load(head, Constant.picurl + getminipicture());
		((TextView) findViewById(R.id.center_head_name)).setText(getMemberName());
		((TextView) findViewById(R.id.center_head_age)).setText(getAge() + "岁");

		MainFragmentPagerAdapter adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
		// Page order matters: onClick maps the photo label to index 0 and every other click to
		// index 1.
		adapter.add("我的照片", withUserid(new CenterPhotoFragment()));
		adapter.add("我的录音", withUserid(new CenterSongsFragment()));
		viewPager = (ViewPager) findViewById(R.id.center_viewPager);
		viewPager.setAdapter(adapter);

		findViewById(R.id.center_phpto_tv).setOnClickListener(this);
		findViewById(R.id.center_song_tv).setOnClickListener(this);
	}

	/**
	 * Sets a fresh Bundle with the key "userid" as the fragment's arguments, replacing any it had.
	 * It returns the same fragment so the call can be used inline.
	 */
	private Fragment withUserid(Fragment fragment) {
		Bundle bundle = new Bundle();
		bundle.putInt("userid", getUserid());
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public void onClick(View v) {
		// Any view other than the photo label selects page 1, so only the two registered labels
		// should route clicks here.
		viewPager.setCurrentItem(v.getId() == R.id.center_phpto_tv ? 0 : 1);
	}
}
