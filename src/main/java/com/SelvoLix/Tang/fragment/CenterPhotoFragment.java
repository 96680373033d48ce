/*
 * Shows one user's uploaded files in a pull-up-paged grid and lets the signed-in user publish a
 * new entry made of a description, a square photo and an audio recording. onActivityCreated wires
 * the views and fixes a temporary photo path. onResume and every later reset go through initdata,
 * which clears the adapter, sets page to 0 and starts LoadingPhotoTask; pulling up advances page
 * first and loads the next batch. Tapping a cell offers viewing (LoadingMemberTask, then
 * InfosActivity) or deleting (DeleteTask, then a reload). The picker dialogs fill addressurl and
 * audiourl, and uploadpic starts UploadPicTask, which posts the files and description as a
 * multipart request and reloads on success.
 */
package com.SelvoLix.Tang.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.SelvoLix.Tang.InfosActivity;
import com.SelvoLix.Tang.adapter.FileAdapter;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.SelvoLix.Tang.widget.FileItem;
import com.baoyi.adapter.ShowAdapter2;
import com.baoyi.audio.utils.StringUtils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.dao.FilesDao;
import com.iring.dao.MemberDao;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.iring.rpc.FilesRpc;
import com.iring.rpc.RpcSerializable;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

// 个人照片墙
public class CenterPhotoFragment extends Fragment implements View.OnClickListener {

	/**
	 * Action string the receiver below compares incoming intents with; on a match it only writes a
	 * log line.
	 */
	public final static String ACTION_NAME = "CenterPhotoFragment";

	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (intent.getAction().equals(ACTION_NAME)) {
				Log.i("ada", "ffff");
			}
		}
	};
	private PullToRefreshGridView gridView;
	private ShowAdapter2 adapter2;
	/**
	 * Zero-based page index passed to pageByUser. It is raised before each pull-up load and
	 * lowered again when a load fails, so the next pull asks for the same page.
	 */
	private int page = 0;

	ImageButton upload, myupload;
	LinearLayout myloadlayout;
	Button selectaudio;
	Button selectpic;
	Button pubbutton;
	EditText addressurl;
	EditText audiourl;

	EditText editText;

	/**
	 * Grid position chosen with the view action, kept here because LoadingMemberTask reads it only
	 * after its background lookup finishes.
	 */
	int markint = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		gridView = (PullToRefreshGridView) getView().findViewById(
				R.id.mian_photo_gv);
		// Starting mode only; LoadingPhotoTask switches between DISABLED and PULL_UP_TO_REFRESH
		// depending on how full each page was.
		gridView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);

		// LoadingPhotoTask later reassigns ms to each fetched page, so the click handlers read
		// items through adapter2.getdata() rather than ms.
		ms = new ArrayList<Files>();
		adapter2 = new ShowAdapter2(getActivity(), ms);
		gridView.setAdapter(adapter2);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					final int position, long id) {

				new AlertDialog.Builder(getActivity())
						.setTitle("操作")
						.setNegativeButton("查看",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										markint = position;
										new LoadingMemberTask().execute();
									}

								})
						.setPositiveButton("删除",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(
											DialogInterface dialog, int which) {
										// Sends the id of the Files at the tapped position;
										// DeleteTask reloads the grid from page 0 afterwards.
										new DeleteTask().execute(adapter2.getdata()
												.get(position).getId());

									}
								}).show();
			}

		});
		gridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<GridView>() {
			public void onRefresh(PullToRefreshBase<GridView> refreshView) {
				// The page is advanced before loading; LoadingPhotoTask steps it back if the
				// request fails.
				page++;
				new LoadingPhotoTask().execute();
			}
		});

		myloadlayout = (LinearLayout) getView().findViewById(R.id.myloadlayout);
		upload = (ImageButton) getView().findViewById(R.id.upload);

		myupload = (ImageButton) getView().findViewById(R.id.myupload);
		selectaudio = (Button) getView().findViewById(R.id.selectaudio);
		selectpic = (Button) getView().findViewById(R.id.selectpic);
		pubbutton = (Button) getView().findViewById(R.id.pubbutton);

		upload.setOnClickListener(this);
		myupload.setOnClickListener(this);

		selectaudio.setOnClickListener(this);
		selectpic.setOnClickListener(this);
		pubbutton.setOnClickListener(this);

		addressurl = (EditText) getView().findViewById(R.id.addressurl);
		audiourl = (EditText) getView().findViewById(R.id.audiourl);

		editText = (EditText) getView().findViewById(R.id.editText);

		// savePath stays empty when external storage is not mounted; the early return below then
		// leaves sdcardTempFile null, which uploadpic checks before uploading a photo.
		String savePath = "";
		// 判断是否挂载了SD卡
		String storageState = Environment.getExternalStorageState();
		if (storageState.equals(Environment.MEDIA_MOUNTED)) {
			savePath = Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/OSChina/Camera/";
			File savedir = new File(savePath);
			if (!savedir.exists()) {
				savedir.mkdirs();
			}
		}

		// 没有挂载SD卡，无法保存文件
		if (StringUtils.isEmpty(savePath)) {
			ToastMessage(getActivity(), "无法保存照片，请检查SD卡是否挂载");
			return;
		}

		// A timestamp to the second gives a name of the form osc_yyyyMMddHHmmss.jpg. It is fixed
		// for this fragment's lifetime, so every pick or capture writes to the same file.
		String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss")
				.format(new Date());
		String fileName = "osc_" + timeStamp + ".jpg";// 照片命名
		sdcardTempFile = new File(savePath, fileName);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		return inflater.inflate(R.layout.fragment_main_photo, container, false);
	}

	@Override
	public void onResume() {
		// Runs on every resume, so returning from InfosActivity or from the picker reloads the
		// grid from page 0.
		initdata();
		super.onResume();
	}

	private void initdata() {

		// Clearing first makes the page-0 result replace the items already shown rather than add
		// to them.
		adapter2.clear();
		adapter2.notifyDataSetChanged();
		page = 0;
		new LoadingPhotoTask().execute();
	}

	@Override
	public void onClick(View v) {
		// The upload tab shows the grid and reloads it; the myupload tab only switches to the
		// publish form and loads nothing.
		if (v.getId() == R.id.upload) {
			gridView.setVisibility(View.VISIBLE);
			myloadlayout.setVisibility(View.GONE);
			myupload.setImageResource(R.drawable.myupload2);
			upload.setImageResource(R.drawable.upload1);
			initdata();
		} else if (v.getId() == R.id.myupload) {
			gridView.setVisibility(View.GONE);
			myloadlayout.setVisibility(View.VISIBLE);
			myupload.setImageResource(R.drawable.myupload1);
			upload.setImageResource(R.drawable.upload2);
		} else if (v.getId() == R.id.selectpic) {
			openpicdialog();
		} else if (v.getId() == R.id.selectaudio) {
			openaudiodialog();
		} else if (v.getId() == R.id.pubbutton) {
			uploadpic();
		}

	}

	private File[] files;

	private void openaudiodialog() {

		final Dialog dialog = new Dialog(getActivity(),
				R.style.Theme_CustomDialog);
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_selectaudio, null);

		ListView listView = (ListView) view.findViewById(R.id.listView);

		FileAdapter adapter = new FileAdapter(getActivity());

		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File recoredFile = new File(Constant.SAVERECOREDDIR);
			if (!recoredFile.exists())
				recoredFile.mkdirs();

			files = recoredFile.listFiles();
			// Newest recordings first, using LastModifiedFileComparator.
			Arrays.sort(files, new LastModifiedFileComparator());
			for (int i = 0; i < files.length; i++) {
				adapter.add(files[i]);
			}
		}

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				// Only FileItem rows carry a file. Its absolute path goes into audiourl, which
				// uploadpic and uppic read later.
				if (view instanceof FileItem) {
					FileItem file = (FileItem) view;
					audiourl.setText(file.getFile().getAbsolutePath());
					dialog.dismiss();
				}
			}

		});

		dialog.setContentView(view);
		dialog.show();
	}

	private void openpicdialog() {

		CharSequence[] items = { "手机相册", "手机拍照" };
		imageChooseItem(items);
	}

	/**
	 * 选择系统图片并剪切
	 */
	public void imageChooseItem(CharSequence[] items) {
		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.dialog_select_work, null);
		Button ok = (Button) view.findViewById(R.id.sumbit);
		Button cancel = (Button) view.findViewById(R.id.cancel);

		final Dialog dialog = new Dialog(getActivity(),
				R.style.Theme_CustomDialog);
		dialog.setContentView(view);

		ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 来自手机相册
				Intent intent = new Intent(Intent.ACTION_PICK);
				// Gallery pick with crop extras asking for a 1:1 crop at 600 by 600, written to
				// sdcardTempFile, with request code 100.
				intent.setDataAndType(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");

				// 正常情况下的裁剪

				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(sdcardTempFile));

				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 600);
				intent.putExtra("outputY", 600);
				
				startActivityForResult(intent, 100);
			}
		});

		cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// 来自相机拍摄
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.putExtra(MediaStore.EXTRA_OUTPUT,
						Uri.fromFile(sdcardTempFile));

				intent.putExtra("crop", "true");
				intent.putExtra("aspectX", 1);
				intent.putExtra("aspectY", 1);
				intent.putExtra("outputX", 600);
				intent.putExtra("outputY", 600);
				// Camera capture offered through a chooser with request code 0, writing to the
				// same sdcardTempFile as the gallery path.
				startActivityForResult(Intent.createChooser(intent, "选择图片"), 0);
			}
		});
		dialog.show();
	}

	/**
	 * 判断当前版本是否兼容目标版本的方法
	 * 
	 * @param VersionCode
	 * @return
	 */
	public static boolean isMethodsCompat(int VersionCode) {
		// For example, SDK_INT 19 with VersionCode 16 gives true; with VersionCode 21 it gives
		// false.
		int currentVersion = Build.VERSION.SDK_INT;
		return currentVersion >= VersionCode;
	}

	/**
	 * 显示消息提醒
	 * 
	 * @param cont
	 * @param msg
	 */
	public static void ToastMessage(Context cont, String msg) {
		Toast.makeText(cont, msg, Toast.LENGTH_SHORT).show();
	}

	private File sdcardTempFile;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		Log.i("ada", resultCode + "fff");
		// Request codes are not checked, so a successful gallery pick and a successful camera
		// capture both record the same temporary file path.
		if (resultCode == Activity.RESULT_OK) {
			addressurl.setText(sdcardTempFile.getAbsolutePath());
		}
	}

	// 上传
	public void uploadpic() {
		String name = editText.getText().toString();
		// Descriptions shorter than two characters are rejected: "a" sets the error, "ab" passes.
		if (name.length() < 2) {
			editText.setError("请填写文件描述~");
		} else {

			String file = audiourl.getText().toString();

			// A non-empty audio path is enough to start an upload even without a photo; otherwise
			// the temporary photo file must exist.
			if (file != null && file.length() >= 1) {

				new UploadPicTask(getActivity()).execute();
			} else {
				if (sdcardTempFile != null && sdcardTempFile.exists()) {
					new UploadPicTask(getActivity()).execute();
				} else {
					Toast.makeText(getActivity(), "请选择音频文件", Toast.LENGTH_SHORT)
							.show();
				}
			}

		}
	}

	/**
	 * 获取当前登录用户的ID
	 * 
	 * @return
	 */
	public int getUserid() {
		SharedPreferences preferences = this.getActivity()
				.getSharedPreferences("apps", Context.MODE_PRIVATE);
		// Returns -1 when no userid has been stored under the "apps" preferences.
		int strid = preferences.getInt("userid", -1);

		return strid;
	}

	/**
	 * 文件按最后修改时间倒序排列
	 * 
	 */
	class LastModifiedFileComparator implements Comparator {

		public int compare(Object object1, Object object2) {
			File file1 = (File) object1;
			File file2 = (File) object2;
			// Only the sign of the long difference is used, so no long is narrowed to int.
			long comp = file1.lastModified() - file2.lastModified();

			// The order is reversed so newer files come first. For example, file1 modified at 2000
			// and file2 at 1000 give comp 1000, which returns -1, so file1 sorts earlier.
			return comp < 0 ? 1 : comp > 0 ? -1 : 0;
		}
	}

	/** 上传图片任务处理 **/
	public class UploadPicTask extends
			AsyncTask<String, Void, RpcSerializable> {

		private ProgressDialog progressDialog = null;
		private Context context;

		public UploadPicTask(Context c) {
			this.context = c;
		}

		@Override
		public void onPreExecute() {
			progressDialog = ProgressDialog.show(context, "上传数据",
					"正在连接服务器,请稍候！", true);
			// Cancelling only dismisses the dialog; the background upload keeps running.
			progressDialog.setCancelable(true);
			super.onPreExecute();
		}

		@Override
		protected RpcSerializable doInBackground(String... params) {
			// Only an exception from uppic sets a code, -99. The response text uppic returns is
			// discarded, so onPostExecute sees only whether uppic threw.
			RpcSerializable result = new RpcSerializable();
			try {
				uppic();

			} catch (Exception e) {
				result.setCode(-99);

			}

			return result;
		}

		// 上传图片、音频和描述
		private String uppic() throws Exception {

			String result = "";
			// 创建HttpClient并打开
			HttpClient httpclient = new DefaultHttpClient();
			try {
				// 生成HttpPost方式请求
				HttpPost httppost = new HttpPost(
						Constant.aliserver + "uploadfiles.php");

				MultipartEntity reqEntity = new MultipartEntity();
				// Each file part is added only if the file exists, so a request may carry the
				// photo, the audio, or both.
				if (sdcardTempFile.exists()) {
					FileBody bin = new FileBody(sdcardTempFile);
					reqEntity.addPart("uploadpic", bin);
				}

				File audioupfile = new File(audiourl.getText().toString());
				if (audioupfile.exists()) {
					FileBody bin = new FileBody(audioupfile);
					reqEntity.addPart("uploadaudio", bin);
				}

				// The description is sent both as name and as messages, catalog is always "0", and
				// memberid is getUserid(), which is -1 when no user is stored.
				reqEntity.addPart(
						"name",
						new StringBody(editText.getText().toString(), Charset
								.forName("UTF-8")));

				reqEntity.addPart("catalog", new StringBody("0", Charset
						.forName("UTF-8")));

				reqEntity.addPart(
						"memberid",
						new StringBody(getUserid() + "", Charset
								.forName("UTF-8")));

				reqEntity.addPart(
						"messages",
						new StringBody(editText.getText().toString(), Charset
								.forName("UTF-8")));

				httppost.setEntity(reqEntity);

				// 发送请求并上传数据
				HttpResponse response = httpclient.execute(httppost);

				// Any status other than 200 becomes an exception, which doInBackground turns into
				// code -99.
				if (response.getStatusLine().getStatusCode() == 200) {
					HttpEntity resEntity = response.getEntity();
					result = EntityUtils.toString(resEntity);
					Log.i("ada", result + "");
				} else {
					throw new Exception("upload refused: " + response.getStatusLine());
				}

			} catch (Exception e) {
				e.printStackTrace();
				// Rethrown after logging so doInBackground can record the failure.
				throw e;
			} finally {
				try {
					// Runs after both success and failure; errors while shutting down are
					// swallowed so they cannot replace the upload's own outcome.
					httpclient.getConnectionManager().shutdown();
				} catch (Exception ignore) {

				}
			}

			return result;
		}

		@Override
		protected void onPostExecute(RpcSerializable result) {
			progressDialog.dismiss();

			if (result != null && result.getCode() == 0) {
				// The inputs are cleared only on success, so after a failed upload the same inputs
				// can be sent again.
				editText.getText().clear();
				addressurl.getText().clear();
				audiourl.getText().clear();
				Toast.makeText(context, "上传成功", Toast.LENGTH_SHORT).show();
				rereshdata();
			} else {
				Toast.makeText(context, "上传失败，请打开网络链接。", Toast.LENGTH_SHORT)
						.show();
			}

		}

	}

	/**
	 * 上传完成之后刷新数据
	 */
	private void rereshdata() {
		initdata();
	}

	private ProgressDialog progressDialog;
	/**
	 * what 2 shows a processing dialog and sets isadd; what 1 with a non-null obj dismisses it and
	 * clears isadd. A 1 must follow a 2, because progressDialog is assigned only in the 2 branch.
	 */
	final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				if (msg.obj != null) {
					progressDialog.dismiss();
					isadd = false;
				}
			}
			if (msg.what == 2) {// 显示处理图片的进度对话框
				progressDialog = ProgressDialog.show(getActivity(), "处理图片",
						"正在处理图片,请稍候！", true);
				progressDialog.setCancelable(true);
				progressDialog.show();
				isadd = true;
			}
		}

	};
	private boolean isadd = false;

	List<Files> ms;

	private class LoadingPhotoTask extends AsyncTask<String, Void, FilesRpc> {

		/**
		 * Items requested per page; it is also the threshold for deciding that the last page has
		 * been reached.
		 */
		int pagesize = 9;

		@Override
		protected FilesRpc doInBackground(String... params) {

			FilesRpc temp = null;
			try {

				FilesDao dao = RpcUtils2.getFilseDao();
				// The user whose files are listed comes from the fragment arguments, not from
				// getUserid. A missing arguments Bundle throws inside this try and ends as a null
				// result.
				int userid = getArguments().getInt("userid");
				temp = dao.pageByUser(0, userid, pagesize, page);
			} catch (Exception e) {

			}
			// Any exception above leaves temp null, which onPostExecute treats as a failed load.
			return temp;
		}

		@Override
		protected void onPostExecute(FilesRpc result) {
			// Stops the pull indicator whether or not the load succeeded.
			gridView.onRefreshComplete();

			if (result != null) {

				ms = result.getDatas();

				if (ms != null) {
					for (Files files : ms) {
						adapter2.add(files);
					}
					adapter2.notifyDataSetChanged();
				}

				// 返回条数少于每页条数说明已加载完，禁用上拉刷新
				if (ms != null && ms.size() > 0 && ms.size() < pagesize) {

					gridView.setMode(PullToRefreshBase.Mode.DISABLED);
				} else {
					gridView.setMode(PullToRefreshBase.Mode.PULL_UP_TO_REFRESH);
				}
			} else {
				// The page that failed is asked for again on the next pull.
				page--;
				// The fragment may already be detached when the task finishes, in which case
				// getActivity() returns null and no toast is shown.
				if (getActivity() != null)
					Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT)
							.show();
			}

		}

		/**
		 * Opens a dialog that loads Constant.picurl plus url into the image and shows the default
		 * drawable while loading or on error; the close button or a tap outside dismisses it.
		 */
		public void showPhoto(String url) {

			final Dialog dialog = new Dialog(getActivity(),
					R.style.Theme_CustomDialog);
			View view = LayoutInflater.from(getActivity()).inflate(
					R.layout.dialog_photo, null);
			ImageView fightlog = (ImageView) view
					.findViewById(R.id.dialog_img);
			Button close = (Button) view.findViewById(R.id.goback_btn);

			close.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dialog.dismiss();
				}
			});

			ImageLoader imageLoader = ImageLoaderApplication
					.getLoader(getActivity());
			ImageHelper helper = new ImageHelper(getActivity(), imageLoader)
					.setFadeIn(true)
					.setLoadingResource(R.drawable.music_item_default)
					.setErrorResource(R.drawable.music_item_default);
			helper.load(fightlog, Constant.picurl + url);

			dialog.setContentView(view);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}
	}

	Member m;

	class LoadingMemberTask extends AsyncTask<Void, Void, Void> {

		@Override
		protected Void doInBackground(Void... params) {

			MemberDao md = RpcUtils2.getMemberDao();

			// Looks up the signed-in user's member record and stores it in the shared field m for
			// onPostExecute.
			m = md.findById(getUserid());
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			// A missing member is replaced by an empty Member, so the extra passed to
			// InfosActivity is never null.
			if (m == null) {
				m = new Member();
			}

			Intent intent = new Intent(getActivity(), InfosActivity.class);
			// "id" carries the tapped grid position, and "all" carries the adapter's whole list.
			intent.putExtra("id", markint);
			intent.putExtra("all", (ArrayList<Files>) adapter2
					.getdata());
			intent.putExtra("m", m);
			startActivity(intent);
			super.onPostExecute(result);
		}

	}

	class DeleteTask extends AsyncTask<Integer, Void, Void> {

		@Override
		protected Void doInBackground(Integer... params) {
			FilesDao fd = RpcUtils2.getFilseDao();
			// If no DAO is returned nothing is deleted, but onPostExecute still reloads the grid.
			if (fd != null) {
				fd.deleteByid(params[0]);
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Reloads from page 0 so the grid reflects the deletion.
			initdata();
		}

	}
}
