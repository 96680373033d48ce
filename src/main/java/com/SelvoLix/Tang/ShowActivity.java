/*
 * Shows a grid of members that grows by one page each time the user pulls up, with a header image
 * that opens CenterActivity. onResume resets the page to 0 and starts a LoadingDataTask. The task
 * fetches pagesize members on a background thread and appends them to the adapter on the UI
 * thread. Each pull-up raises page and starts another task. The page counter and the adapter are
 * shared by the listeners and the tasks, and a null fetch result rolls page back. Tapping a member
 * opens ShowActivity2 with that member.
 */
package com.SelvoLix.Tang;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.SelvoLix.Tang.widget.WidgetLoadling;
import com.baoyi.ad_client.util.Utils;
import com.baoyi.adapter.ShowAdapter1;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.dao.MemberDao;
import com.iring.entity.Member;
import com.iring.rpc.MemberRpc;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.ArrayList;
import java.util.List;

public class ShowActivity extends BaseActivity {

	private PullToRefreshGridView gv;
	private ImageView head;
	private MemberDao md;
	/**
	 * Zero-based page index sent with each fetch. After onResume loads page 0, the first pull asks
	 * for page 1.
	 */
	private int page = 0;
	/**
	 * A returned page smaller than this is taken as the last one, and pull-up loading is then
	 * turned off.
	 */
	int pagesize = 12;
	ShowAdapter1 adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show);

		head = (ImageView) findViewById(R.id.show3_head_img);
		gv = (PullToRefreshGridView) findViewById(R.id.show_photo_main_gv);
		gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

		md = RpcUtils2.getMemberDao();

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
				intent.setClass(ShowActivity.this, CenterActivity.class);
				startActivity(intent);
				finish();
			}
		});

		ArrayList<Member> all = new ArrayList<Member>();
		adapter = new ShowAdapter1(this, all);
		gv.setAdapter(adapter);

		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Member m = adapter.get(position);
				Intent intent = new Intent(ShowActivity.this,
						ShowActivity2.class);
				// ShowActivity2 reads this back with getSerializableExtra under the same "user"
				// key, so the key must match there.
				intent.putExtra("user", m);
				startActivity(intent);
			}
		});

		new WidgetLoadling(this);
		gv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {

			@Override
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// Page is raised before the task starts so the background fetch reads the new
				// value; a failed fetch undoes the step in onPostExecute.
				page += 1;
				new LoadingDataTask().execute();
			}
		});

		new Utils.getBanner().execute(this);
		new Utils.getCP().execute(this);
	}

	class LoadingDataTask extends AsyncTask<Integer, Void, MemberRpc> {

		@Override
		protected MemberRpc doInBackground(Integer... params) {
			MemberRpc rpc = null;
			// Without a DAO the task returns null, which onPostExecute handles the same way as a
			// failed fetch.
			if (md != null) {
				rpc = md.pageByMemberTime(pagesize, page);
			}
			return rpc;
		}

		@Override
		protected void onPostExecute(MemberRpc result) {
			super.onPostExecute(result);
			gv.setEmptyView(null);
			// Ends the refresh indicator whether or not data came back, so the grid can be pulled
			// again.
			gv.onRefreshComplete();
			if (result != null) {
				List<Member> ms = result.getDatas();
				if (ms != null) {
					for (Member member : ms) {
						adapter.add(member);
					}
					adapter.notifyDataSetChanged();
				}
				// With pagesize 12, a page of 7 members disables pull-up. A full page of 12 leaves
				// it on, so one more pull may return 0 members, and that disables it. A null list
				// leaves the mode unchanged.
				if (ms != null && ms.size() < pagesize) {
					gv.setMode(PullToRefreshBase.Mode.DISABLED);
				}
			} else {
				// The page that failed is asked for again on the next pull.
				page -= 1;
			}
		}

	}

	@Override
	protected void onResume() {
		// This also runs right after onCreate, so it does the first load. Every return to the
		// screen restarts from page 0 with an empty list, and pulling up loads more again.
		page = 0;
		// Turns pull-up back on, since the last-page check in the task may have disabled it.
		gv.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
		adapter.clear();
		new LoadingDataTask().execute();
		// Runs at once, so the emptied grid shows while the fetch is pending; the task notifies
		// again when the data arrives.
		adapter.notifyDataSetChanged();
		super.onResume();
	}

}
