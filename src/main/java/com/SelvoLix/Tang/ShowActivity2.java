/*
 * Shows one member's nickname, message and like count, passed in as the "user" extra, above a grid
 * of that member's files that grows when the user pulls up. onResume clears the adapter, resets
 * page to 0 and starts a LoadingDataTask. The task calls pageByUser with the member's id in the
 * background and appends the returned files on the UI thread. Each pull raises page and fetches
 * again. Tapping a file opens InfosActivity with the tapped position, the adapter's data and the
 * member. The like box adds the member's id to the ZanMark collection and sends the raised hit
 * count through ZanTask.
 */
package com.SelvoLix.Tang;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.baoyi.ad_client.util.Utils;
import com.baoyi.adapter.ShowAdapter2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.dao.FilesDao;
import com.iring.dao.MemberDao;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.iring.rpc.FilesRpc;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.ArrayList;

public class ShowActivity2 extends BaseActivity {
	private PullToRefreshGridView gv;
	private ImageView head;
	private FilesDao fd;
	private MemberDao md;
	private Member m = null;
	/**
	 * After the first fetch, this points at the most recently received page, not at the list
	 * handed to the adapter's constructor; the adapter gets files only through add.
	 */
	private ArrayList<Files> all = null;
	private TextView info, name;
	private int page = 0;
	private int userid = 0;
	ShowAdapter2 adapter2 = null;
	private CheckBox zan;
	ZanMark zm = ZanMark.getZanMark();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show2);
		// The code below reads this member's id, hit count, nickname and messages.
		m = (Member) getIntent().getSerializableExtra("user");

		head = (ImageView) findViewById(R.id.show4_head_img);
		zan = (CheckBox) findViewById(R.id.zan);
		name = (TextView) findViewById(R.id.show2_name);
		info = (TextView) findViewById(R.id.show2_info);
		gv = (PullToRefreshGridView) findViewById(R.id.show_photo_main_gv);
		gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

		fd = RpcUtils2.getFilseDao();
		md = RpcUtils2.getMemberDao();

		all = new ArrayList<Files>();
		adapter2 = new ShowAdapter2(this, all);
		gv.setAdapter(adapter2);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(ShowActivity2.this,
						InfosActivity.class);
				// The position is sent as "id" and indexes into the "all" list sent next to it,
				// which comes from the adapter's data.
				intent.putExtra("id", position);
				intent.putExtra("all",
						(ArrayList<Files>) adapter2.getdata());
				intent.putExtra("m", m);
				startActivity(intent);
			}
		});

		gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// As in ShowActivity, page is raised first and lowered again in onPostExecute if
				// the fetch returns null.
				page += 1;
				new LoadingDataTask().execute();
			}
		});
		ImageLoader imageLoader = ImageLoaderApplication.getLoader(this);
		ImageHelper helper = new ImageHelper(this, imageLoader)
				.setFadeIn(true)
				.setLoadingResource(R.drawable.shi_default)
				.setErrorResource(R.drawable.shi_default);
		helper.load(head, Constant.picurl + getminipicture());

		head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(ShowActivity2.this, CenterActivity.class);
				startActivity(intent);
				finish();
			}
		});

		// A member whose id is already in the ZanMark collection is shown checked and cannot be
		// clicked. Otherwise the click handler likes the member once and then locks the box.
		if (zm.getAllzan().contains(m.getId())) {
			zan.setChecked(true);
			zan.setClickable(false);
		} else {
			zan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					zan.setChecked(true);
					zan.setClickable(false);
					zm.getAllzan().add(m.getId());
					// The label shows hit + 1 while m keeps its old hit, so ZanTask computes and
					// stores the same value. For example, hit 4 shows "赞(5)" and writes "5".
					zan.setText("赞(" + (m.getHit() + 1) + ")");
					new ZanTask().execute();
				}
			});
		}

		if (m != null) {
			zan.setText("赞(" + m.getHit() + ")");
			name.setText(m.getNickname());
			info.setText(m.getMessages());
		}

		new Utils.getBanner().execute(this);
		new Utils.getCP().execute(this);
	}

	class LoadingDataTask extends AsyncTask<Integer, Void, FilesRpc> {

		@Override
		protected FilesRpc doInBackground(Integer... params) {
			FilesRpc rpc = null;
			if (fd != null) {
				rpc = fd.pageByUser(0, m.getId(), 9, page);
			}
			return rpc;
		}

		@Override
		protected void onPostExecute(FilesRpc result) {
			super.onPostExecute(result);
			gv.setEmptyView(null);
			// Ends the refresh indicator in every case, so another pull can start.
			gv.onRefreshComplete();
			if (result != null) {
				all = (ArrayList<Files>) result.getDatas();
				if (all != null) {
					// Each page's files are added after those already in the adapter, so grid
					// positions keep growing from pull to pull.
					for (Files member : all) {
						adapter2.add(member);
					}
					adapter2.notifyDataSetChanged();
					gv.setAdapter(adapter2);
				}
			} else {
				// The page that failed is asked for again on the next pull.
				page -= 1;
			}
		}

	}

	class ZanTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {
			// The new count is sent as a string under the key "hit"; nothing reads the call's
			// result.
			md.updateKey(m.getId(), "hit", (m.getHit() + 1) + "");
			return null;
		}

	}

	@Override
	protected void onResume() {
		// Clearing first and starting again at page 0 means that returning to the screen reloads
		// from the first page instead of adding the same files a second time.
		adapter2.clear();
		page = 0;
		new LoadingDataTask().execute();
		super.onResume();
	}
}
