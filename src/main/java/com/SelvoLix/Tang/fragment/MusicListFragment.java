/*
 * Shows one page of at most nine entries from the shared MusicListActivity.music list in a
 * pull-to-refresh grid, with the page chosen by the "index" argument. onActivityCreated sets up
 * the grid and adapter. onResume runs after it and each time the fragment comes back: it empties
 * the adapter and loads the page again.
 */
package com.SelvoLix.Tang.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.SelvoLix.Tang.MusicListActivity;
import com.SelvoLix.Tang.adapter.MusicListAdapter;
import com.SelvoLix.Tang.widget.WidgetLoadling;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.entity.Music;
import com.iring.rpc.MusicRpc;
import com.renvavik.babajiaotangshi.R;

import java.util.ArrayList;
import java.util.List;

public class MusicListFragment extends Fragment {
  private PullToRefreshGridView mPullRefreshGridView;
  /**
   * A GridView extracted from the PullToRefreshGridView above.
   */
  private GridView gridView;
  int index;
  MusicListAdapter adapter = null;

  @Override
  public void onResume() {
    super.onResume();
    // Clearing before reloading keeps repeated resumes from stacking copies of the same page.
    adapter.clear();
    adapter.notifyDataSetChanged();
    new LoadingDataTask().execute();
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    index = getArguments().getInt("index");
    mPullRefreshGridView = (PullToRefreshGridView) getView().findViewById(R.id.pull_refresh_grid);
    gridView = mPullRefreshGridView.getRefreshableView();
    WidgetLoadling tv = new WidgetLoadling(getActivity());
    // The loading widget stands in while the grid has no items.
    mPullRefreshGridView.setEmptyView(tv);
    adapter = new MusicListAdapter(getActivity());
    adapter.setPage(index);
    gridView.setAdapter(adapter);
    // The adapter handles item clicks itself.
    gridView.setOnItemClickListener(adapter);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_music_list, container, false);
  }

  private class LoadingDataTask extends AsyncTask<String, Void, MusicRpc> {
    @Override
    protected MusicRpc doInBackground(String... params) {
      MusicRpc temp = new MusicRpc();
      List<Music> datas = new ArrayList<Music>();
      List<Music> ms = MusicListActivity.music;
      // each page shows up to 9 items
      int star = index * 9;
      int max = ms.size();
      for (int i = star, j = 0; i < max && j <= 8; i++, j++) {
        datas.add(ms.get(i));
      }
      temp.setDatas(datas);
      return temp;
    }

    @Override
    protected void onPostExecute(MusicRpc result) {
      if (result != null) {
        List<Music> music = result.getDatas();
        for (Music music2 : music) {
          adapter.add(music2);
        }
        adapter.notifyDataSetChanged();
      }
    }
  }
}
