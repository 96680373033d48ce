/*
 * Lists the newest photo entries from FilesDao in a pull-to-refresh grid, 12 per request,
 * appending each page to the adapter. page starts at 0 and is passed to every LoadingPhotoTask. A
 * result with a non-null list advances page and decides whether pulling up may load the next page.
 * showPhoto opens a dialog with one image loaded from Constant.picurl plus the given url.
 */
package com.SelvoLix.Tang.fragment;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.Toast;

import com.SelvoLix.Tang.adapter.PhotoAdapter;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.dao.FilesDao;
import com.iring.entity.Files;
import com.iring.rpc.FilesRpc;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.util.List;

public class PhotoFragment extends Fragment {
  private PullToRefreshGridView gridView;
  PhotoAdapter adapter;
  List<Files> photos;
  /**
   * Next page to request; it advances only when a load returns a non-null list.
   */
  int page;

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    gridView = (PullToRefreshGridView) getView().findViewById(R.id.mian_photo_gv);
    adapter = new PhotoAdapter(getActivity());
    gridView.setAdapter(adapter);
    new LoadingPhotoTask().execute(page);
    // Pulling stays off until the first result decides whether more pages exist.
    gridView.setMode(PullToRefreshBase.Mode.DISABLED);
    gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
      @Override
      public void onRefresh(PullToRefreshBase<GridView> refreshView) {
        // Requests the page that the last successful load advanced to.
        new LoadingPhotoTask().execute(page);
      }
    });
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_main_photo, container, false);
  }

  private class LoadingPhotoTask extends AsyncTask<Integer, Void, FilesRpc> {
    int pagesize = 12;

    @Override
    protected FilesRpc doInBackground(Integer... params) {
      FilesRpc temp = null;
      try {
        FilesDao dao = RpcUtils2.getFilseDao();
        // page goes as the third argument; any exception leaves temp null, which onPostExecute
        // reports with a toast.
        temp = dao.pageByAllNew(1, pagesize, params[0]);
      } catch (Exception e) {
      }
      return temp;
    }

    @Override
    protected void onPostExecute(FilesRpc result) {
      // Ends the refresh indicator first, so it also stops when the load failed.
      gridView.onRefreshComplete();
      if (result != null) {
        // photos holds only the latest page, while the adapter accumulates every page.
        photos = result.getDatas();
        if (photos != null) {
          page++;
          for (Files files : photos) {
            adapter.add(files);
          }
          adapter.notifyDataSetChanged();
          // a short page means there is nothing more to load
          if (photos.size() < pagesize) {
            gridView.setMode(PullToRefreshBase.Mode.DISABLED);
          } else {
            gridView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
          }
        }
      } else {
        // On failure page is unchanged, so a later pull asks for the same page again; after a
        // failed first load, pulling stays disabled.
        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
      }

    }

    /**
     * Builds a dialog that closes from its close button or from a touch outside it; the image
     * fades in and shows music_item_default while loading or on error.
     */
    public void showPhoto(String url) {
      final Dialog dialog = new Dialog(getActivity(), R.style.Theme_CustomDialog);
      View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_photo, null);
      ImageView fightlog = (ImageView) view.findViewById(R.id.dialog_img);
      Button close = (Button) view.findViewById(R.id.goback_btn);
      close.setOnClickListener(new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
          dialog.dismiss();
        }
      });
      ImageLoader imageLoader = ImageLoaderApplication.getLoader(getActivity());
      new ImageHelper(getActivity(), imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default)
          .setErrorResource(R.drawable.music_item_default).load(fightlog, Constant.picurl + url);
      dialog.setContentView(view);
      dialog.setCanceledOnTouchOutside(true);
      dialog.show();
    }
  }
}
