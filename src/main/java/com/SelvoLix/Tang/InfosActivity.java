/*
 * Shows one entry from a list passed in by intent: a picture, the member's head image and like
 * count, and an audio clip with play/pause buttons, a seek bar and time labels. Arrow buttons and
 * horizontal flings on the picture move the shared index position and call play(). play() releases
 * any current player, then plays a saved .mp3 from Constant.SAVEDIR or downloads it first through
 * DownloadFileTask. setPath builds a new MediaPlayer and prepares it on a background thread.
 * mediaPreparedListener then starts playback and the works runnable, which refreshes the seek bar
 * and time each second until onStop removes it.
 */
package com.SelvoLix.Tang;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.baoyi.audio.service.Mp3DownloaderService;
import com.baoyi.download.DownloadJob;
import com.baoyi.utils.MusicUtils;
import com.baoyi.utils.Utils;
import com.iring.dao.MemberDao;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The fields myMediaPlayer, position, files, url and music_name are shared by the click listeners,
 * the gesture listener and the async tasks' onPostExecute, all of which run on the main thread.
 */
public class InfosActivity extends BaseActivity {
	private MemberDao memberDao;
	private ImageButton playBtn;
	private ImageButton pauseBtn;
	private SeekBar music_seekbar;
	private ImageButton left;
	private ImageButton right;
	private Handler myHandler = new Handler();
	private TextView nowtime_tv;
	private TextView maxtime_tv;
	private MediaPlayer myMediaPlayer;
	private ImageView pic;
	ImageLoader imageLoader;

	ArrayList<Files> all;
	private Member member;
	private ImageView head;
    private CheckBox zan;
	private GestureDetector gestureDetector;
	int position;
	/**
	 * Ids the user has liked; onCreate checks getAllzan() to lock the like box, and a like adds
	 * the member's id to it.
	 */
	ZanMark zanMark = ZanMark.getZanMark();
	/**
	 * Counts playback failures: the error listener and a failed setPath add one, and a setPath
	 * that gets as far as starting preparation resets it to 0.
	 */
	private int failplaysize;
	RelativeLayout rootLayout;
	/**
	 * Name plus id of the shown entry; used as the download file name and to match a finished
	 * download with the entry still on screen.
	 */
	private String music_name;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_infos);
		pic = (ImageView) findViewById(R.id.infos_image);
		left = (ImageButton) findViewById(R.id.infos_left);
		right = (ImageButton) findViewById(R.id.infos_right);
		rootLayout = (RelativeLayout) findViewById(R.id.rrrri);
		head = (ImageView) findViewById(R.id.show5_head_img);
		zan = (CheckBox) findViewById(R.id.zan1);
		memberDao = RpcUtils2.getMemberDao();
		initWidget();
		// The extras "all", "id" and "m" are required in practice: member.getHit() is read right
		// away, and all.get(position) is read in play(). "id" defaults to 0 when absent.
		all = (ArrayList<Files>) getIntent().getSerializableExtra("all");
		position = getIntent().getIntExtra("id", 0);
		member = (Member) getIntent().getSerializableExtra("m");
		zan.setText("赞(" + member.getHit() + ")");
		// onDown returns true in GestureListener, so the detector keeps receiving the gesture and
		// can report flings on the picture.
		gestureDetector = new GestureDetector(new GestureListener());
		pic.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		play();
		head.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(InfosActivity.this, CenterActivity.class);
				startActivity(intent);
				finish();
			}

		});
		imageLoader = ImageLoaderApplication.getLoader(this);
		// The picture URL is Constant.picurl plus the entry's relative picurl, so position must
		// index into all here.
		new ImageHelper(this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(pic, Constant.picurl + all.get(position).getPicurl());
		new ImageHelper(this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(head, Constant.picurl + getminipicture());
		// A member already liked in this process shows a checked box that cannot be clicked again.
		if (zanMark.getAllzan().contains(member.getId())) {
			zan.setChecked(true);
			zan.setClickable(false);
		} else {
			zan.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// 点过赞
					zan.setChecked(true);
					zan.setClickable(false);
					// The label shows hit + 1 at once. For example, with hit 5 the label becomes
					// "赞(6)", ZanTask writes "6" to the key "hit", and then it raises member's hit
					// to 6.
					zanMark.getAllzan().add(member.getId());
					zan.setText("赞(" + (member.getHit() + 1) + ")");
					new ZanTask().execute();
				}
			});
		}

		// The arrow buttons get listeners when the starting index is inside the list. Swipes on the
		// picture work from any index.
		if (position < all.size() && position >= 0) {
			left.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// position is decremented before the load, so the guard keeps it at 0 or
					// above.
					if (position > 0) {
						new ImageHelper(InfosActivity.this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(pic, Constant.picurl + all.get(--position).getPicurl());
						play();
					}
				}
			});

			right.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// With 3 entries and position 2 the guard fails and nothing changes, so
					// ++position never passes size - 1.
					if (position < all.size() - 1) {
						new ImageHelper(InfosActivity.this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(pic, Constant.picurl + all.get(++position).getPicurl());
						play();
					}
				}
			});
		}
		// Play and pause share one toggle; only the button matching the player state is visible.
		playBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doPauseResume();
			}
		});
		pauseBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doPauseResume();
			}
		});
	}
	
	
	/**
	 * 播放音乐
	 */
	public void play() {
		// 如果在播放中，先释放
		relasePlayer();
		// 获取播放链接
		files = all.get(position);
		// Matches the name DownloadFileTask gives its job, so onPostExecute can tell whether the
		// download is still for this entry.
		music_name = files.getName() + files.getId();
		url = all.get(position).getUrl();
		System.out.println(url);
		// The player panel is shown only for a non-empty url.
		if (url != null && url.length() > 0) {
			rootLayout.setVisibility(View.VISIBLE);
		} else {
			rootLayout.setVisibility(View.INVISIBLE);
		}
		// Playback needs a url longer than 3 characters, so a url of "a.b" shows the panel but
		// plays nothing.
		if (files != null && url != null && url.length() > 3) {
			playAudio();
		}
	}

	@Override
	public void onStop() {
		if (myMediaPlayer != null) {
			relasePlayer();
		}
		// Stops the once-a-second ticker started in onPrepared.
		myHandler.removeCallbacks(works);

		super.onStop();
	}

	/**
	 * start() on a player that is still preparing throws IllegalStateException, which is caught
	 * here so the click does nothing.
	 */
	private void doPauseResume() {
		try {
			if (myMediaPlayer != null) {
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.pause();
				} else {
					myMediaPlayer.start();
				}
				setPauseButtonImage();
			}
		} catch (Exception e) {
		}
	}

	private void setPauseButtonImage() {

		try {
			if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
				enablebuttons();
			} else {
				disablebuttons();
			}
		} catch (Exception e) {
		}

	}

	private void disablebuttons() {
		pauseBtn.setVisibility(View.INVISIBLE);
		playBtn.setVisibility(View.VISIBLE);
	}

	private void enablebuttons() {
		pauseBtn.setVisibility(View.VISIBLE);
		playBtn.setVisibility(View.INVISIBLE);
	}

	private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			// Only user drags seek, and only while playing. Units are milliseconds because
			// onPrepared sets the bar's max to the duration.
			if (fromUser) {
				if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
					myMediaPlayer.seekTo(progress);
				}
			}
		}
	};
	/**
	 * Last non-zero playback position in ms, copied to the seek bar by works.
	 */
	private int curPosition;

	private void initWidget() {
		music_seekbar = (SeekBar) findViewById(R.id.infos_music_seekbar);
		nowtime_tv = (TextView) findViewById(R.id.infos_nowTime);
		maxtime_tv = (TextView) findViewById(R.id.infos_maxTime);
		pauseBtn = (ImageButton) findViewById(R.id.infos_music_pause_btn);
		playBtn = (ImageButton) findViewById(R.id.infos_music_play_btn);
		music_seekbar.setOnSeekBarChangeListener(seekbarChangeListener);
	}

	private Uri uri;
	Files files;
	private String url;

	private void playAudio() {
		// Same path downloadFile produces when the remote url ends in ".mp3", so a finished
		// download is found here next time.
		String filesname = Constant.SAVEDIR + files.getName() + files.getId() + ".mp3";
		File file = new File(filesname);
		if (file.exists()) {
			url = "file://" + filesname;
			setPath(url);
		} else {
			if (Utils.IsCanUseSdCard()) {
				// Clears progress so the bar and label don't show the previous clip while
				// downloading.
				music_seekbar.setSecondaryProgress(0);
				music_seekbar.setProgress(0);
				nowtime_tv.setText("0:00");
				Toast.makeText(this, "正在下载文件，等会就播放！", Toast.LENGTH_SHORT).show();
				DownloadJob job = new DownloadJob();
				job.setExtension("mp3");
				job.setPath(Constant.SAVEDIR);
				job.setName(files.getName() + files.getId());
				// The entry's url is relative; the mp3 server prefix makes it absolute.
				job.setUrl(Constant.mp3server + url);
				new DownloadFileTask(job).execute();
			} else {
				Toast.makeText(this, "SD卡不可用，请稍候再试！", Toast.LENGTH_SHORT).show();
			}
		}
	}

	public class DownloadFileTask extends AsyncTask<Void, Integer, File> {
		DownloadJob mJob;

		public DownloadFileTask(DownloadJob job) {
			mJob = job;
		}

		@Override
		public File doInBackground(Void... params) {
			File file = null;
			try {
				// An IOException yields a null result, and onPostExecute then plays nothing.
				file = downloadFile(mJob);
			} catch (IOException e) {
			}
			return file;
		}

		@Override
		public void onPostExecute(File result) {
			super.onPostExecute(result);
			// A download plays only while its entry is still shown and the screen is not closing.
			if (result != null && !isFinishing() && mJob.getName().equals(music_name)) {
				String file = result.getAbsolutePath();
				url = "file://" + file;
				setPath(url);
			}
		}

		public File downloadFile(DownloadJob job) throws IOException {
			String mp3Url = job.getUrl();
			// The extension includes the dot: ".../b.mp3" gives ".mp3".
			String ext = mp3Url.substring(mp3Url.lastIndexOf("."));
			String path = job.getPath() + job.getName() + ext;
			// The data goes to a .temp file that is renamed only when complete, so a partial file
			// never has the name playAudio checks with exists().
			String tempname = job.getPath() + job.getName() + ".temp";
			Log.i("ada", path);
			Log.i("ada", tempname);
			File tempdown = new File(tempname);
			tempdown.getParentFile().mkdirs();
			URL url = new URL(mp3Url);
			URLConnection conn = url.openConnection();
			conn.setDoInput(true);
			int length = conn.getContentLength();
			InputStream is = conn.getInputStream();
			File fileitem = new File(path);
			// When the server reports no content length (-1) nothing is written, and the result
			// depends on whether the final file already exists.
			if (length != -1) {
				FileOutputStream output = new FileOutputStream(tempdown);
				byte[] buffer = new byte[6 * 1024];
				int count;
				int downsize = 0;
				while ((count = is.read(buffer)) != -1) {
					output.write(buffer, 0, count);
					downsize += count;
				}
				output.flush();
				output.close();
				tempdown.renameTo(fileitem);
			}
			is.close();
			// Null when the final file is absent, for example if the rename did not take place.
			return fileitem.exists() ? fileitem : null;
		}
	}

	public void setPath(String uriString) {
		try {
			disablebuttons();// 先不让播放和暂停按钮可用
			uri = Uri.parse(uriString);
			relasePlayer(); // 初始化前,先释放
			myMediaPlayer = new MediaPlayer();
			// The clip repeats until paused or released.
			myMediaPlayer.setLooping(true);
			myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
			myMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Clearing url and counting the failure; returning false tells MediaPlayer the
					// error was not handled here.
					InfosActivity.this.url = null;
					failplaysize++;
					return false;
				}
			});
			myMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

				@Override
				public void onBufferingUpdate(MediaPlayer mp, int percent) {
					// Scales the buffered percent to the bar's millisecond range: 40% of a 180000
					// max gives 72000.
					int cp = (int) (((float) percent) / 100f * (float) music_seekbar.getMax());
					music_seekbar.setSecondaryProgress(cp);
				}
			});
			myMediaPlayer.setDataSource(this, uri);
			// The thread prepares the player it was built for, even if myMediaPlayer is replaced
			// or released meanwhile.
			final MediaPlayer player = myMediaPlayer;
			final Runnable ting = new Runnable() {
				@Override
				public void run() {
					try {
						// prepare() blocks, so it runs off the UI thread. Playback starts in
						// mediaPreparedListener. A player released meanwhile throws
						// IllegalStateException here.
						player.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			new Thread(ting).start();
			failplaysize = 0;
		} catch (Exception e) {
			// Any failure in setDataSource or listener setup lands here and the buttons stay in
			// the disabled state.
			failplaysize++;
		}
	}

	private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			// Schedules the first tick one second later; each tick reschedules itself.
			init();
			enablebuttons();// 可以按播放和暂停按钮了
			music_seekbar.setMax(myMediaPlayer.getDuration());
			myHandler.sendEmptyMessage(1);
			myMediaPlayer.start();
			setPauseButtonImage();
			// getDuration() is in ms; the label takes seconds.
			maxtime_tv.setText(MusicUtils.makeTimeString(InfosActivity.this, myMediaPlayer.getDuration() / 1000));
			// When the "iscached" preference is true, the current clip is also queued for a
			// background download.
			SharedPreferences settings = getSharedPreferences("com.iym.imusic_preferences", MODE_PRIVATE);
			boolean iscached = settings.getBoolean("iscached", false);
			if (iscached) {
				downfile();
			}
		}
	};

	public void init() {
		myHandler.postDelayed(works, 1000);
	}

	/**
	 * Reposts itself every 1000 ms; only onStop's removeCallbacks ends the loop.
	 */
	private Runnable works = new Runnable() {
		@Override
		public void run() {
			countTime();
			music_seekbar.setProgress(curPosition);
			myHandler.postDelayed(works, 1000);
		}
	};

	private void countTime() {
		if (myMediaPlayer != null) {
			// A position of 0 leaves the last time and curPosition in place.
			if (myMediaPlayer.getCurrentPosition() != 0) {
				curPosition = myMediaPlayer.getCurrentPosition();
				nowtime_tv.setText(MusicUtils.makeTimeString(this, curPosition / 1000));
			}
			if (myMediaPlayer.isPlaying()) {
				nowtime_tv.setVisibility(View.VISIBLE);
			} else {
				// While paused, each tick flips the label's visibility, so the time blinks with a
				// two-second cycle.
				int vis = nowtime_tv.getVisibility();
				nowtime_tv.setVisibility(vis == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
			}
		}
	}

	public String getmp3Path() {
		return Constant.mp3server + url;
	}

	class GestureListener implements GestureDetector.OnGestureListener {
		@Override
		public boolean onDown(MotionEvent e) {
			return true;
		}

		@Override
		public void onShowPress(MotionEvent e) {
		}

		@Override
		public boolean onSingleTapUp(MotionEvent e) {
			return false;
		}

		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
			return false;
		}

		@Override
		public void onLongPress(MotionEvent e) {
		}

		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A drag to the right of more than 100 px goes to the previous entry, and one to the
			// left goes to the next. For example, x from 300 to 450 gives 150, so it goes back.
			// Such flings are consumed even at either end of the list.
			if (e2.getX() - e1.getX() > 100) {// right
				if (position > 0) {
					new ImageHelper(InfosActivity.this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(pic, Constant.picurl + all.get(--position).getPicurl());
					play();
				}
				return true;
			} else if (e2.getX() - e1.getX() < -100) {
				if (position < all.size() - 1) {
					new ImageHelper(InfosActivity.this, imageLoader).setFadeIn(true).setLoadingResource(R.drawable.music_item_default).setErrorResource(R.drawable.music_item_default).load(pic, Constant.picurl + all.get(++position).getPicurl());
					play();
				}
				return true;
			} else
				return false;
		}
	}

	private void relasePlayer() {
		if (myMediaPlayer != null) {
			// After release the field is set to null, so every later null check skips the old
			// player.
			myMediaPlayer.reset();
			myMediaPlayer.release();
			myMediaPlayer = null;

		}
	}

	class ZanTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... params) {
			// Runs the network update off the main thread; the local count rises only after it
			// returns.
			memberDao.updateKey(member.getId(), "hit", (member.getHit() + 1) + "");
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			member.setHit(member.getHit() + 1);
		}

	}

	private void downfile() {
		// 下载当前播放歌曲
		String f = Constant.SAVEDIR + music_name + ".mp3";
		File file = new File(f);
		// Queues a download only if the clip is not yet saved and, per the existing check, more
		// than 30 MB are free.
		if (!file.exists()) {
			if (Utils.readSDCardMB() > 30) {// 剩余空间超过30MB
				Intent intent = new Intent(this, Mp3DownloaderService.class);
				intent.setAction("add_to_download");
				intent.putExtra("name", music_name);
				intent.putExtra("url", Constant.mp3server + all.get(position).getUrl());
				// isfront false marks this as a background download for Mp3DownloaderService.
				intent.putExtra("isfront", false);
				startService(intent);
			}
		}
	}


	private void downmp3(boolean isshowmsg) {
		if (Utils.IsCanUseSdCard()) {
			// Saves under Tangshi on external storage by entry name, not name plus id, and passes
			// the name as the title.
			String f = Environment.getExternalStorageDirectory() + "/Tangshi/" + all.get(position).getName() + ".mp3";
			Intent intent = new Intent(this, Mp3DownloaderService.class);
			intent.setAction("add_to_download");
			intent.putExtra("filename", f);
			intent.putExtra("url", Constant.mp3server + all.get(position).getUrl());
			intent.putExtra("title", all.get(position).getName());
			startService(intent);
		} else if (isshowmsg) {
			Toast.makeText(this, "sd卡不可用,请检查你的sd卡", Toast.LENGTH_LONG).show();
		}
	}
}
