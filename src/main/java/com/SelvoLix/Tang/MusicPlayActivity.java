/*
 * Plays the audio of one poem chosen from the list that MusicListActivity loaded, with previous
 * and next navigation, a seek bar, a lyric dialog, a learned flag and download hooks. setMusic
 * fills the views from the current Music and calls playAudio, which picks a saved file or a server
 * URL and hands it to setPath. setPath builds a fresh MediaPlayer and prepares it on a worker
 * thread. The prepared listener then starts playback and the one-second ticker works, which drives
 * the time label and seek bar. onPause stops the ticker, onStop pauses playback, onResume restarts
 * the ticker and onDestroy releases the player.
 */
package com.SelvoLix.Tang;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.ad_client.util.Utils;
import com.baoyi.audio.service.DownloadService;
import com.baoyi.audio.task.DownTask;
import com.baoyi.doamin.CheckWork;
import com.baoyi.utils.MusicUtils;
import com.iring.entity.Music;
import com.webimageloader.ImageLoader;
import com.webimageloader.ext.ImageHelper;
import com.webimageloader.ext.ImageLoaderApplication;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class MusicPlayActivity extends BaseActivity {
	private TextView music_title, music_art, music_simplelyric, maxtime_tv,
			nowtime_tv;
	private ImageButton backBtn, forwardBtn, pauseBtn, playBtn, music_detail,
			soundRecoredBtn;
	private SeekBar music_seekbar;
	private Music music;
	private List<Music> musicList;
	private MediaPlayer myMediaPlayer;
	private Uri uri;
	/**
	 * Index of the current poem in musicList, moved by backMusic and nextMusic.
	 */
	private int position;
	private Handler myHandler = new Handler();
	/**
	 * Last nonzero playback position in milliseconds, copied into the seek bar on each tick.
	 */
	private int curPosition;
	private ImageView music_pic, headimg, learnedFlagImg;
	private ImageLoader imageLoader;
	/**
	 * Counts playback failures and is set back to 0 once a preparation thread has been started.
	 */
	private int failplaysize;
	private int musicid;
	/**
	 * Copied from the current Music in setMusic; the download code reads them.
	 */
	private String music_name, url;
	private Button downBtn;
	private CheckBox learnedCb;
	CheckWork checked = new CheckWork();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_play);

		imageLoader = ImageLoaderApplication.getLoader(this);

		initWidget();
		initData();
		new Utils.getBanner().execute(MusicPlayActivity.this);
		new Utils.getCP().execute(MusicPlayActivity.this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		init();
	}

	@Override
	protected void onPause() {
		if (myHandler != null) {
			myHandler.removeCallbacks(works);
		}
		super.onPause();
	}

	@Override
	protected void onStop() {
		if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
			myMediaPlayer.pause();
			disablebuttons();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		relasePlayer();
		super.onDestroy();
	}

	private void initData() {
		
			new ImageHelper(getApplicationContext(), imageLoader)
					.setFadeIn(true)
					.setLoadingResource(R.drawable.headimg)
					.setErrorResource(R.drawable.headimg)
					.load(headimg,
							Constant.picurl + this.getminipicture());
			headimg.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setClass(MusicPlayActivity.this, CenterActivity.class);
					MusicPlayActivity.this.startActivity(intent);
					MusicPlayActivity.this.finish();
				}
			});
		

		Intent intent = getIntent();
		if (intent != null) {
			// A "position" extra is expected that indexes into MusicListActivity.music, which must
			// already be loaded.
			position = intent.getIntExtra("position", -1);

			musicList = MusicListActivity.music;
			music = musicList.get(position);
			if (music != null) {
				setMusic();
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

				backBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						backMusic();
					}
				});
				forwardBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						nextMusic();
					}
				});
				// On ACTION_UP the full lyric is shown in a dialog; returning false leaves the
				// touch unconsumed.
				music_detail.setOnTouchListener(new View.OnTouchListener() {

					@Override
					public boolean onTouch(View v, MotionEvent event) {

						switch (event.getAction()) {
						case MotionEvent.ACTION_UP:
							LayoutInflater layoutInflater = LayoutInflater
									.from(MusicPlayActivity.this);

							View view = layoutInflater.inflate(
									R.layout.dialog_music_detail, null);
							TextView musicDetail = (TextView) view
									.findViewById(R.id.music_detail_tv);
							musicDetail.setText(music.getLyric());
							Dialog dialog = new Dialog(MusicPlayActivity.this,
									R.style.Theme_CustomDialog);
							dialog.setContentView(view);
							dialog.setCanceledOnTouchOutside(true);
							dialog.show();
							break;
						}
						return false;
					}
				});
				music_detail.setFocusable(true);
				music_detail.setFocusableInTouchMode(true);
				music_seekbar.setOnSeekBarChangeListener(seekbarChangeListener);

				soundRecoredBtn.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						Intent intent = new Intent(MusicPlayActivity.this,
								SoundRecoredActivity.class);
						Bundle bundle = new Bundle();
						bundle.putSerializable("music", music);
						intent.putExtras(bundle);
						startActivity(intent);
					}
				});
				learnedCb.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						MusicLocalDao mld = new MusicLocalDao(
								MusicPlayActivity.this);
						// Flips isread between 0 and 1 in memory before saving; the check box and
						// flag image are changed only if the update reports success.
						if (music.getIsread() == 0) {
							music.setIsread(1);
						} else {
							music.setIsread(0);
						}
						boolean flag = mld.update(music);
						if (flag) {
							if (music.getIsread() == 0) {
								learnedFlagImg.setVisibility(View.GONE);
								learnedCb.setChecked(false);
							} else {
								learnedFlagImg.setVisibility(View.VISIBLE);
								learnedCb.setChecked(true);
							}
						}
					}
				});
			}
		}
	}

	private void nextMusic() {
		// With 5 poems, position 4 is the last one, so only the message is shown and playback
		// stays on the current poem.
		if (position == musicList.size() - 1) {
			com.baoyi.utils.Utils.showMessage(MusicPlayActivity.this,
					"已经是最后一首唐诗了");
		} else {
			position++;
			if (position < musicList.size()) {
				music = musicList.get(position);
				setMusic();
			}
		}
	}

	private void backMusic() {
		// At index 0 there is no earlier poem, so only the message is shown.
		if (position == 0) {
			com.baoyi.utils.Utils.showMessage(MusicPlayActivity.this,
					"已经是第一首唐诗了");
		} else {
			position--;
			if (position >= 0) {
				music = musicList.get(position);
				setMusic();
			}
		}
	}

	private void setMusic() {
		new ImageHelper(getApplicationContext(), imageLoader).setFadeIn(true)
				.setLoadingResource(R.drawable.music_item_default)
				.setErrorResource(R.drawable.music_item_default)
				.load(music_pic, Constant.picurl + music.getPic());
		music_title.setText("【" + music.getName() + "】");
		music_art.setText("作者：" + music.getArtist());
		music_simplelyric.setText(music.getSimeplelyric());
		// The id, name and url are kept in fields because downMusic, playAudio and getmp3Path read
		// those fields rather than the Music object.
		musicid = music.getId();
		music_name = music.getName();
		url = music.getUrl();
		if (music.getIsread() == 0) {
			learnedFlagImg.setVisibility(View.GONE);
			learnedCb.setChecked(false);
		} else {
			learnedFlagImg.setVisibility(View.VISIBLE);
			learnedCb.setChecked(true);
		}
		playAudio();

	}

	private void downMusic() {
		String sdCardExist = Environment.getExternalStorageState();
		// Nothing is downloaded unless external storage is mounted.
		if (sdCardExist.equals(Environment.MEDIA_MOUNTED)) {
			new DownTask().execute(musicid);
			// The extension is taken from the last dot of url, so "a/b.mp3" gives ".mp3" for the
			// local file name under /Tangshi/.
			String substring = url
					.substring(url.lastIndexOf("."));
			String f = Environment.getExternalStorageDirectory()
					+ "/Tangshi/" + music_name + substring;
			File file = new File(f);
			// The MP3 download is queued only when no file exists yet at that local path.
			if (!file.exists()) {

				downmp3(true);
			}
		}
	}

	private void doPauseResume() {
		try {
			if (myMediaPlayer != null) {
				// Toggles playback and then syncs the play/pause buttons; any exception is
				// dropped.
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

	private void initWidget() {
		headimg = (ImageView) findViewById(R.id.headimg);

		music_pic = (ImageView) findViewById(R.id.music_pic);
		music_title = (TextView) findViewById(R.id.music_title);
		music_art = (TextView) findViewById(R.id.music_art);
		music_simplelyric = (TextView) findViewById(R.id.music_simplelyric);
		music_seekbar = (SeekBar) findViewById(R.id.music_seekbar);
		nowtime_tv = (TextView) findViewById(R.id.nowTime);
		maxtime_tv = (TextView) findViewById(R.id.maxTime);

		backBtn = (ImageButton) findViewById(R.id.music_back_btn);
		forwardBtn = (ImageButton) findViewById(R.id.music_forward_btn);
		pauseBtn = (ImageButton) findViewById(R.id.music_pause_btn);
		playBtn = (ImageButton) findViewById(R.id.music_play_btn);

		music_detail = (ImageButton) findViewById(R.id.music_detail);
		downBtn = (Button) findViewById(R.id.music_download);
		// The download button stays hidden; downloads start only from code.
		downBtn.setVisibility(View.GONE);
		learnedFlagImg = (ImageView) findViewById(R.id.learned_flag);
		soundRecoredBtn = (ImageButton) findViewById(R.id.sound_recorder);
		learnedCb = (CheckBox) findViewById(R.id.learned);
	}

	private void playAudio() {
		String files = Constant.SAVEDIR + music_name + ".mp3";
		File file = new File(files);
		// A saved copy under Constant.SAVEDIR is played first, and url is replaced by its file
		// URI.
		if (file.exists()) {
			url = "file://" + files;
			setPath(url);

		} else {
			// Streaming from the server begins with the seek bar and time label reset to zero.
			music_seekbar.setSecondaryProgress(0);
			music_seekbar.setProgress(0);
			nowtime_tv.setText("0:00");
			String mp3url = Constant.mp3server + url;
			setPath(mp3url);

		}
	}

	private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}

		@Override
		public void onProgressChanged(SeekBar seekBar, int progress,
				boolean fromUser) {
			// Only user drags seek, and only while playing; progress is in milliseconds because
			// the prepared listener sets the seek bar maximum to the duration.
			if (fromUser && myMediaPlayer != null
					&& myMediaPlayer.isPlaying()) {
				myMediaPlayer.seekTo(progress);
			}
		}
	};

	public void setPath(String uriString) {
		try {
			// The buttons show the play state until the new player is prepared.
			disablebuttons();
			uri = Uri.parse(uriString);
			// The previous player is freed first so only one MediaPlayer exists at a time.
			relasePlayer();
			myMediaPlayer = new MediaPlayer();
			myMediaPlayer.setLooping(true);
			myMediaPlayer.setOnPreparedListener(mediaPreparedListener);

			myMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// An error clears url and counts the failure; returning false means the error
					// is not marked as handled here.
					url = null;
					failplaysize++;
					return false;
				}
			});
			myMediaPlayer
					.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
						private boolean downstarted;

						@Override
						public void onBufferingUpdate(MediaPlayer mp,
								int percent) {
							// Buffer percent is scaled to the seek bar range: with a 200000 ms
							// duration, 50 percent gives a secondary progress of 100000.
							int secondaryProgress = (int) (((float) percent / (float) 100) * music_seekbar
									.getMax());
							music_seekbar.setSecondaryProgress(secondaryProgress);
							// Past 90% buffered, downMusic is triggered once for this player.
							if (percent > 90 && !downstarted) {
								downstarted = true;
								downMusic();
							}
						}
					});
			myMediaPlayer.setDataSource(this, uri);
			// Captured so the worker thread prepares this exact player even if the field is later
			// replaced.
			final MediaPlayer player = myMediaPlayer;
			// prepare off the UI thread; playback starts in the prepared listener
			Runnable ting = new Runnable() {

				@Override
				public void run() {
					try {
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

			failplaysize++;
		}
	}

	public void init() {
		// Drops a ticker already posted, so only one chain runs.
		myHandler.removeCallbacks(works);
		// The first tick runs one second later.
		myHandler.postDelayed(works, 1000);
	}

	private Runnable works = new Runnable() {

		@Override
		public void run() {
			countTime();
			music_seekbar.setProgress(curPosition);
			// The runnable re-posts itself each second until onPause or init removes it.
			myHandler.postDelayed(works, 1000);
		}
	};

	private void countTime() {
		if (myMediaPlayer != null) {

			// A zero position leaves the last shown time in place.
			if (myMediaPlayer.getCurrentPosition() != 0) {
				curPosition = myMediaPlayer.getCurrentPosition();
				nowtime_tv
						.setText(MusicUtils.makeTimeString(this, curPosition / 1000));
			}
			if (myMediaPlayer.isPlaying()) {
				nowtime_tv.setVisibility(View.VISIBLE);
			} else {
				// blink the current time while paused
				int vis = nowtime_tv.getVisibility();
				// While paused, the time label toggles visibility on each one-second tick, so it
				// blinks.
				nowtime_tv.setVisibility(vis == View.INVISIBLE ? View.VISIBLE
						: View.INVISIBLE);
			}
		}
	}

	private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {

		@Override
		public void onPrepared(MediaPlayer mp) {
			// Restarts the ticker for the new player.
			init();
			enablebuttons();
			// The seek bar maximum is the duration in milliseconds, while the label shows it in
			// seconds through MusicUtils.makeTimeString.
			music_seekbar.setMax(myMediaPlayer.getDuration());
			myHandler.sendEmptyMessage(1);
			myMediaPlayer.start();
			setPauseButtonImage();
			maxtime_tv.setText(MusicUtils.makeTimeString(
					MusicPlayActivity.this, myMediaPlayer.getDuration() / 1000));
			SharedPreferences sp = getSharedPreferences(
					"com.iym.imusic_preferences", MODE_PRIVATE);
			// With the "iscached" preference on, the track is also queued for download as soon as
			// playback starts.
			boolean iscached = sp.getBoolean("iscached", false);
			if (iscached) {
				downfile();
			}
		}
	};

	private void downfile() {
		String files = Constant.SAVEDIR + music_name + ".mp3";
		File file = new File(files);
		if (!file.exists()) {
			// Queues the background download only when no saved copy exists and readSDCardMB()
			// reports more than 30.
			if (com.baoyi.utils.Utils.readSDCardMB() > 30) {
				Intent intent = new Intent(MusicPlayActivity.this,
						DownloadService.class);
				intent.setAction("add_to_download");
				intent.putExtra("name", music.getName());
				intent.putExtra("url", getmp3Path());
				intent.putExtra("isfront", false);
				startService(intent);
			}
		}
	}

	public String getmp3Path() {
		return Constant.mp3server + url;
	}

	private void setPauseButtonImage() {
		try {
			// enablebuttons shows the pause button and disablebuttons shows the play button, so
			// the visible button matches what a tap would do.
			if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
				enablebuttons();
			} else {
				disablebuttons();
			}
		} catch (Exception e) {
		}
	}

	private void relasePlayer() {
		if (myMediaPlayer != null) {
			// reset before release, then null, so the null checks elsewhere skip a player that is
			// gone.
			myMediaPlayer.reset();
			myMediaPlayer.release();
			myMediaPlayer = null;
		}
	}

	private Dialog buildRedownloadDialog(Context context,
			final String fileUrl, final String musicName) {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				context);
		builder.setTitle("确定重新下载" + musicName + "吗？");

		// Confirming queues a fresh download of the current poem through downmp3 with messages on.
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				downmp3(true);

			}
		});

		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		});
		return builder.create();
	}

	private void downmp3(boolean isshowmsg) {

		// Asks DownloadService to fetch the current poem's MP3 in the background; isshowmsg
		// decides whether an unusable SD card is reported with a toast.
		boolean isSdCardUsed = com.baoyi.utils.Utils.IsCanUseSdCard();
		if (isSdCardUsed) {
			Intent intent = new Intent(MusicPlayActivity.this,
					DownloadService.class);
			intent.setAction("add_to_download");
			intent.putExtra("name", music.getName());
			intent.putExtra("url", Constant.mp3server + music.getUrl());
			intent.putExtra("isfront", false);
			startService(intent);
		} else {
			if (isshowmsg) {
				Toast.makeText(MusicPlayActivity.this,
						"sd卡不可用,请检查你的sd卡", Toast.LENGTH_LONG).show();
			}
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
}
