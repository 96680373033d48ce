/*
 * Shows the Tang poems stored in the local database as a paged list, nine per page. Each onResume
 * clears the pager and starts LoadingDataTask, which reads every stored poem through down() off
 * the UI thread. onPostExecute then publishes the list in the static field music and adds one
 * MusicListFragment per page. The header image opens CenterActivity and closes this screen.
 */
package com.SelvoLix.Tang;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.SelvoLix.Tang.adapter.MainFragmentPagerAdapter;
import com.SelvoLix.Tang.base.BaseFragmentActivity;
import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.SelvoLix.Tang.fragment.MusicListFragment;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.widget.TabPageIndicator;
import com.baoyi.ad_client.util.Utils;
import com.iring.entity.Music;
import com.iring.rpc.MusicRpc;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.List;

public class MusicListActivity extends BaseFragmentActivity {

	/**
	 * Shared list filled on each load; MusicPlayActivity reads it by position, so it must be
	 * loaded before that screen opens.
	 */
	public static List<Music> music;
	public MainFragmentPagerAdapter adapter;
	ViewPager viewPager;
	TabPageIndicator tabPageIndicator;
	private ImageView show_head_img;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_list);

		adapter = new MainFragmentPagerAdapter(getSupportFragmentManager());
		viewPager = (ViewPager) findViewById(R.id.viewPager);
		show_head_img = (ImageView) findViewById(R.id.show_head_img);

		tabPageIndicator = (TabPageIndicator) findViewById(R.id.tabPageIndicator);
		viewPager.setAdapter(adapter);
		tabPageIndicator.setViewPager(viewPager);

		// The default drawable shows while the header picture loads and again if loading fails.
		ImageLoader loader = ImageLoaderApplication.getLoader(this);
		new ImageHelper(this, loader)
				.setFadeIn(true)
				.setLoadingResource(R.drawable.shi_default)
				.setErrorResource(R.drawable.shi_default)
				.load(show_head_img,
						Constant.picurl + this.getminipicture());
		show_head_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(MusicListActivity.this, CenterActivity.class);
				startActivity(intent);
				MusicListActivity.this.finish();
			}
		});
		new Utils.getBanner().execute(this);

		new Utils.getCP().execute(this);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Clearing before reloading keeps pages from a previous load from being added a second
		// time when the user returns to this screen.
		adapter.clear();
		adapter.notifyDataSetChanged();
		new LoadingDataTask().execute();
	}

	private class LoadingDataTask extends AsyncTask<String, Void, MusicRpc> {

		@Override
		protected MusicRpc doInBackground(String... params) {
			return down();
		}

		@Override
		protected void onPostExecute(MusicRpc result) {
			if (result != null) {
				music = result.getDatas();
				if (music != null && music.size() > 0) {
					// one page per nine poems
					int maxpage = music.size() / 9;
					// Pages are rounded up so a partial page still gets a tab: 20 poems give 20 /
					// 9 = 2 with remainder 2, so 3 pages titled "1", "2" and "3".
					if (music.size() % 9 != 0) {
						maxpage++;
					}
					for (int i = 0; i < maxpage; i++) {
						MusicListFragment f = new MusicListFragment();
						Bundle bundle = new Bundle();
						// The fragment receives only its page index, from which it can pick its
						// nine items out of the shared static list.
						bundle.putInt("index", i);
						f.setArguments(bundle);
						adapter.add("" + (i + 1), f);
					}
					adapter.notifyDataSetChanged();
					// Attaching the indicator again rebuilds its tabs from the adapter's new page
					// titles.
					tabPageIndicator.setViewPager(viewPager);
				} else {

					Toast.makeText(MusicListActivity.this, "系统正在加载数据，请稍候再试。",
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(MusicListActivity.this, "获取数据失败",
						Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Always returns a non-null object; if the DAO throws, the exception is dropped and setDatas
	 * is never called on the returned object.
	 */
	private MusicRpc down() {
		MusicRpc temp = new MusicRpc();
		try {
			MusicLocalDao dao = new MusicLocalDao(this);
			List<Music> datas = dao.all();
			temp.setDatas(datas);
		} catch (Exception e) {
		}
		return temp;
	}
}
