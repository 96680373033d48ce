/*
 * Shows a pageable list of song entries fetched five at a time through an RPC DAO and plays the
 * chosen entry with a MediaPlayer, from a local file when one exists under Constant.SAVEDIR and
 * otherwise streamed from Constant.mp3server. Selection state is held in the fields ms, markint,
 * files and url, which the item click, back, forward and download handlers all read and write.
 * Those handlers are bound only after the first successful page load, so before that the buttons
 * do nothing. Playback flows from playAudio to setPath, which prepares on a background thread, and
 * then to mediaPreparedListener, which starts playback and a one-second Handler loop that drives
 * the seekbar and time text until onStop.
 */
package com.SelvoLix.Tang.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvoLix.Tang.adapter.SongAdapter;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.SelvoLix.Tang.widget.WidgetLoadling;
import com.baoyi.audio.service.Mp3DownloaderService;
import com.baoyi.audio.task.DownTask;
import com.baoyi.utils.MusicUtils;
import com.baoyi.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iring.dao.FilesDao;
import com.iring.entity.Files;
import com.iring.rpc.FilesRpc;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class SongsFragment extends Fragment{
	
	private SongAdapter adapter;
	private PullToRefreshListView lv;
	private SeekBar music_seekbar;
	private ImageButton forwardBtn;
	private ImageButton backBtn;
	private Button download;
	private ImageButton pauseBtn, playBtn;
	List<Files> musics;
	/**
	 * Index into ms of the entry now selected for playback; back and forward move it by one.
	 */
	int markint = 0;
	/**
	 * Page number passed to the DAO; raised before each pull-up load and lowered again when that
	 * load fails.
	 */
	int page = 0;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_main_song, container, false);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lv = (PullToRefreshListView) getView().findViewById(R.id.main_song_lv);
		
		WidgetLoadling tv = new WidgetLoadling(getActivity());
		lv.setEmptyView(tv);
		
		adapter = new SongAdapter(getActivity());
		
		// onPostExecute runs on the main thread after this method returns, so the adapter is
		// already attached when items are added.
		new LoadingSongTask().execute(page);
		lv.setAdapter(adapter);
		
		backBtn = (ImageButton)getView().findViewById(R.id.music_back_btn);
		forwardBtn = (ImageButton)getView().findViewById(R.id.music_forward_btn);
		download = (Button)getView().findViewById(R.id.music_download);
		pauseBtn = (ImageButton)getView().findViewById(R.id.music_pause_btn);
		playBtn = (ImageButton)getView().findViewById(R.id.music_play_btn);
		
		// Must run before any playback or item click, because setPath, countTime and the click
		// handler use the seekbar, time views and control bar it looks up.
		initWidget();
		// Play and pause share one toggle; enablebuttons and disablebuttons keep only one of the
		// two visible at a time.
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
		lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			// Pulling down triggers no reload; only pulling up fetches the next page.
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = page +1;
				new LoadingSongTask().execute(page);
			}
		});
	}
	
	/**
	 * Callers must set files and url first. In the local case url is replaced by the file URL, so
	 * getmp3Path and the download extension then see that value.
	 */
	private void playAudio() {
		music_name = files.getName();
		String filename = Constant.SAVEDIR + music_name + ".mp3";
		File f = new File(filename);
		if (f.exists()) {
			url = "file://" + filename;
			setPath(url);
		} else {
			music_seekbar.setSecondaryProgress(0); // 清空缓冲
			music_seekbar.setProgress(0);// 清空进度
			nowtime_tv.setText("0:00");
			
			setPath(Constant.mp3server+url);
		}
	}
	
	private MediaPlayer myMediaPlayer;
	private Uri uri;
	private TextView maxtime_tv;// 初始化总的时间
	private TextView nowtime_tv;// 初始化播放进度的时间
	private int curPosition;// 当前播放进度
	private String music_name;// 当前播放歌曲的名字
	private int failplaysize;// 用来保存当前播放失败的次数
	private String url;
	private Handler myHandler = new Handler();// 定义一个Handler对象来用于调用SeekBar和更新时间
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
			// Seekbar max is the duration in milliseconds, so progress is a position in ms;
			// dragging to 90000 on a 180000 max seeks to 1:30. Seeks are ignored while paused.
			if (fromUser && myMediaPlayer != null) {
				if (myMediaPlayer.isPlaying()) {
					myMediaPlayer.seekTo(progress);
				}
			}
		}
	};
	
	/**
	 * Exceptions, such as calling start on a player that is still preparing, are swallowed and
	 * leave the buttons unchanged.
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
	
	/**
	 * Shows the pause button while playing and the play button otherwise, by visibility rather
	 * than by image.
	 */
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

	
	private LinearLayout ll;

	private void initWidget() {
		music_seekbar = (SeekBar)getView().findViewById(R.id.music_seekbar);
		nowtime_tv = (TextView)getView().findViewById(R.id.nowTime);//初始化播放进度的时间
		maxtime_tv = (TextView)getView().findViewById(R.id.maxTime);//初始化总的时间
		backBtn = (ImageButton)getView().findViewById(R.id.music_back_btn);
		forwardBtn = (ImageButton)getView().findViewById(R.id.music_forward_btn);
		ll = (LinearLayout)getView().findViewById(R.id.main_song_control);
		pauseBtn = (ImageButton)getView().findViewById(R.id.music_pause_btn);
		playBtn = (ImageButton)getView().findViewById(R.id.music_play_btn);
		music_seekbar.setOnSeekBarChangeListener(seekbarChangeListener);
	}
	
	Files files;
	
	/**
	 * Returns null on any failure in the DAO call, which onPostExecute treats as a failed page.
	 */
	private class LoadingSongTask extends AsyncTask<Integer, Void, FilesRpc>{

		@Override
		protected FilesRpc doInBackground(Integer... params) {
			FilesRpc temp = null;
			try {
				FilesDao dao = RpcUtils2.getFilseDao();
				// Requests a page of five entries for the page number given, with a fixed first
				// argument of 0.
				temp = dao.pageByAllNew(0, 5,params[0]);
			}catch(Exception e){
				
			}
			return temp;
		}
		
		@Override
		protected void onPostExecute(FilesRpc result) {
			if (result != null) {
				// ms briefly holds only the new page, then is pointed at the adapter's full list
				// so click indices match the whole list.
				ms = result.getDatas();
				if(ms != null) {
					for(Files mm : ms){
						adapter.add(mm);
					}
					adapter.notifyDataSetChanged();
				}
				lv.onRefreshComplete();
				ms = adapter.getAllFiles();
				// Each successful load binds fresh handlers, replacing the earlier ones; all of
				// them read the shared ms field.
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
						if(ll.getVisibility() == View.GONE)
							ll.setVisibility(View.VISIBLE);
						// The list position counts one leading row before the songs, so position 1
						// maps to ms index 0.
						markint = arg2-1;
						files = ms.get(markint);
						url = ms.get(markint).getUrl();
						playAudio();
					}
				});
				backBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Steps back and plays that entry. Nothing happens at index 0.
						if(markint > 0){
							// The previous entry's url is checked before moving; when it is null,
							// markint stays where it is.
							url = ms.get(markint - 1).getUrl();
							if(url != null){
								files = ms.get(--markint);
								playAudio();
							}
						}
					}
				});
				
				forwardBtn.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Steps forward and plays that entry. The guard keeps the get() within ms.
						if (markint < ms.size() - 1) {
							   url = ms.get(markint + 1).getUrl();
							   if (url != null) {
								   files = ms.get(++markint);
								   playAudio();
							   }
							}
					}
				});
				
				download.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// Starts DownTask with the entry id, then downmp3 queues the file itself.
						new DownTask().execute(files.getId());
						// No extension when a playback error cleared url or it has no dot.
						String ext = url == null || url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
						String destination = Environment
								.getExternalStorageDirectory().toString() +
								"/Tangshi/"
								+ files.getName()
								+ ext;
						File f = new File(destination);
						// downmp3 builds its own path with a fixed .mp3 extension from the entry
						// at markint.
						downmp3(true);
					}
					
				});
			} else {
				// The page that failed is asked for again on the next pull.
				page = page - 1;
				// Ends the pull indicator even when the load failed.
				lv.onRefreshComplete();
				Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
	
	List<Files> ms;
	
	/**
     * 提供mp3路径给外部
     */
    public String getmp3Path() {
        // Builds the server address from the current url, the same form playAudio uses for remote
        // entries.
        return Constant.mp3server+url;
    }
	
	/**
	 * 
	 * @param uriString
	 *            播放的uri
	 * 
	 */
	public void setPath(String uriString) {
		// Order matters: the old player is released before a new one is built, and listeners are
		// attached before preparation so onPrepared cannot be missed. failplaysize resets once
		// preparation has been started; any exception before then counts as a failure.
		try {
			disablebuttons();
			uri = Uri.parse(uriString);
			relasePlayer();
			myMediaPlayer = new MediaPlayer();
			// Looping replays the same track instead of moving to the next entry.
			myMediaPlayer.setLooping(true);
			myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
			// 设置播放错误监听事件
			myMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					// Clearing url makes a later download produce no file extension; returning
					// false marks the error as not handled.
					url=null;
					failplaysize++;
					return false;
				}
			});

			myMediaPlayer
					.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

						@Override
						public void onBufferingUpdate(MediaPlayer mp,
								int percent) {
							// 缓冲进度
							int secProgress = (int) (percent / 100.0f * music_seekbar
									.getMax());
							music_seekbar.setSecondaryProgress(secProgress);
						}
					});
			myMediaPlayer.setDataSource(getActivity(), uri);
			// The thread captures this instance, so it prepares the player that was just set up
			// even if the field is replaced meanwhile.
			final MediaPlayer player = myMediaPlayer;
			Runnable ting = new Runnable() {
				@Override
				public void run() {
					try {
						// prepare blocks, hence the separate thread; failures here are only
						// printed and leave the play button shown.
						player.prepare();
					} catch (IllegalStateException e) {
						e.printStackTrace();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			};
			Thread tt = new Thread(ting);
			tt.start();
			failplaysize = 0;
		} catch (Exception e) {
			failplaysize++;
		}
	}
	
	public void init() {
		// Removing first keeps a single chain of works, so repeated prepares do not speed up the
		// updates.
		myHandler.removeCallbacks(works);// 只保留一个works
		myHandler.postDelayed(works, 1000);// 一秒后开始执行works，之后每一秒执行一次
	}
	
	private Runnable works = new Runnable() {

		@Override
		public void run() {
			// 更新播放进度的时间
			countTime(); // 音乐播放进度更新方法
			music_seekbar.setProgress(curPosition);// 根据播放进度实时更新
			// Reschedules itself each second until onStop removes it.
			myHandler.postDelayed(works, 1000);
		}
	};
	
	/**
     * 只要把需要的变化写在OnPrepared()方法里面，就可以在装载资源结束后，使变化生效，并且在播放中途变化不会再发生。
     */
	private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {
		public void onPrepared(MediaPlayer mp) {
			init(); // 开始定时更新播放进度
			enablebuttons();
			// Max is set in milliseconds so curPosition, also in ms, maps directly onto the bar.
			music_seekbar.setMax(myMediaPlayer.getDuration());// 将当前文件的总播放进度赋值给seekbar的进度条Max
			myHandler.sendEmptyMessage(1);
			myMediaPlayer.start();// 无错误直接播放
			setPauseButtonImage();
			maxtime_tv.setText(MusicUtils.makeTimeString(getActivity(),
					myMediaPlayer.getDuration() / 1000));
			SharedPreferences settings = getActivity().getSharedPreferences(
					"com.iym.imusic_preferences", Context.MODE_PRIVATE);
			boolean iscached = settings.getBoolean("iscached", false);
			// When the iscached preference is on, each track that plays is also queued for local
			// saving.
			if (iscached){
					downfile();
			  }
		}
	};
	
	/**
     * 播放进度的时间显示
     */
    private void countTime() {
        if (myMediaPlayer != null) {
        	// A position of 0 is skipped, so the text keeps its last value, such as the 0:00 set
        	// by playAudio.
        	if(myMediaPlayer.getCurrentPosition() != 0){
        		curPosition = myMediaPlayer.getCurrentPosition();
                nowtime_tv.setText(MusicUtils.makeTimeString(getActivity(),
                        curPosition / 1000));
        	}
            if (myMediaPlayer.isPlaying()) {
                nowtime_tv.setVisibility(View.VISIBLE);
            } else {
                // While paused the time text flips visibility on every tick, so it blinks once a
                // second.
                int vis = nowtime_tv.getVisibility();
                nowtime_tv
                        .setVisibility((vis == View.INVISIBLE) ? View.VISIBLE
                                : View.INVISIBLE);
            }
        }

    }

    /*
     * 停止 并 释放资源
     */
    public void onStop() {
        if (myMediaPlayer != null) {
            myMediaPlayer.stop(); // 停止播放
            // The player is released completely, so playing again needs a new selection through
            // playAudio.
            curPosition = 0;
            myMediaPlayer.release();
            myMediaPlayer = null;
        }
        myHandler.removeCallbacks(works);// 移除handler中对于works的调用
        super.onStop();
    }
    
    /**
     * 释放资源
     */
   private void relasePlayer() {
       if (myMediaPlayer != null) {
           // reset comes before release for a player that may be mid-preparation or playing.
           myMediaPlayer.reset();
           myMediaPlayer.release();
           myMediaPlayer = null;
       }
   }
   
   /**
    * 一键下载
    */
   private void downfile() {
       // Queues a background download only when no local copy exists and readSDCardMB reports more
       // than 30.
       String destination = Constant.SAVEDIR + music_name + ".mp3";
       File f = new File(destination);
       if (!f.exists()) {
           double size = Utils.readSDCardMB();
           if (size > 30) {
               Intent intent = new Intent(getActivity(),
                       Mp3DownloaderService.class);
               intent.setAction("add_to_download");
               intent.putExtra("name", files.getName());
               intent.putExtra("url", Constant.mp3server+files.getUrl());
               intent.putExtra("isfront", false);
               getActivity().startService(intent);
           }
       }
   }
   
   /**
    * 下载单个mp3
    */
   private void downmp3(boolean isshowmsg) {
       // The toast appears only when isshowmsg is true; otherwise an unusable card is skipped
       // silently.
       if (Utils.IsCanUseSdCard()) {
           String destination = Environment
                   .getExternalStorageDirectory()
                   + "/Tangshi/"
                   + ms.get(markint).getName() + ".mp3";
           //markint 说明点击 进入播放的集合索引 也是集合在适配器方法中取得,
           Intent intent = new Intent(getActivity(),
                   Mp3DownloaderService.class);
           intent.setAction("add_to_download");
           intent.putExtra("filename", destination);
           // The url comes from files while the filename comes from ms at markint; the click and
           // back/forward handlers keep the two pointing at the same entry.
           intent.putExtra("url", Constant.mp3server+files.getUrl());
           intent.putExtra("title", files.getName());
           getActivity().startService(intent);
       } else if (isshowmsg) {
           Toast.makeText(getActivity(), "sd卡不可用,请检查你的sd卡",
                   Toast.LENGTH_LONG).show();
       }
   }
}
