/*
 * Shows one user's songs in a pull-to-refresh list and plays the selected one with a MediaPlayer,
 * driving a seek bar, elapsed and total time labels, and play, pause, back, forward and download
 * controls. LoadingSongTask fetches a page from FilesDao.pageByUser for the "userid" argument,
 * fills the adapter, and only then wires the item, back, forward and download clicks. Each of
 * those handlers sets files, url and markint before calling playAudio. playAudio prefers a saved
 * copy under Constant.SAVEDIR and otherwise streams from Constant.mp3server. setPath builds a new
 * player and prepares it on a worker thread, after which the prepared listener starts playback and
 * the once-a-second works tick; onStop releases the player and stops the tick.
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
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.SelvoLix.Tang.adapter.SongAdapter;
import com.SelvoLix.Tang.utils.Constant;
import com.SelvoLix.Tang.utils.RpcUtils2;
import com.baoyi.audio.service.Mp3DownloaderService;
import com.baoyi.audio.task.DownTask;
import com.baoyi.utils.MusicUtils;
import com.baoyi.utils.Utils;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iring.dao.FilesDao;
import com.iring.entity.Files;
import com.iring.rpc.FilesRpc;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class CenterSongsFragment extends Fragment {
  private PullToRefreshListView songListView;
  private SongAdapter adapter;
  /**
   * The last list returned by LoadingSongTask; markint indexes into it, and the item, back and
   * forward handlers only exist once it has been set.
   */
  List<Files> songs;

  private MediaPlayer myMediaPlayer;

  private ImageButton backBtn;
  private ImageButton forwardBtn;
  private ImageButton pauseBtn;
  private ImageButton playBtn;

  /**
   * The entry now selected; playAudio takes its name, and downfile, downmp3 and the download
   * button take its url, name and id.
   */
  Files files;

  private TextView nowtime_tv;
  private TextView maxtime_tv;
  private SeekBar music_seekbar;
  private LinearLayout controlLayout;

  private Button download;

  /**
   * Incremented by the error listener or by a failing setPath, and reset to 0 once a prepare
   * thread has been started.
   */
  private int failplaysize;
  private String music_name;
  private String url;
  private Uri uri;
  /**
   * Last non-zero playback position in ms read by countTime; works copies it onto the seek bar,
   * and onStop resets it to 0.
   */
  private int curPosition;
  /**
   * Index into songs of the current entry; an item click sets it to position - 1, so the row at
   * position 1 selects songs.get(0).
   */
  int markint = 0;

  private Handler myHandler = new Handler();

  /**
   * Playback moves only on user drags and only while playing; a drag while paused moves the thumb,
   * but the next works tick puts it back at curPosition because countTime keeps the paused
   * position.
   */
  private SeekBar.OnSeekBarChangeListener seekbarChangeListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      if (fromUser) {
        if (myMediaPlayer != null && myMediaPlayer.isPlaying())
          myMediaPlayer.seekTo(progress);
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    };
  };

  /**
   * Self-reposting tick that runs until removeCallbacks in init or onStop, refreshing the time
   * label and seek bar each second.
   */
  private Runnable works = new Runnable() {
    @Override
    public void run() {
      countTime();
      music_seekbar.setProgress(curPosition);
      myHandler.postDelayed(works, 1000);
    }
  };

  /**
   * Runs once the player built in setPath is prepared: it restarts the tick, sets the seek bar
   * range to the duration in ms, starts playback and shows the total time, so a 185000 ms track
   * passes 185 seconds to MusicUtils.makeTimeString.
   */
  private MediaPlayer.OnPreparedListener mediaPreparedListener = new MediaPlayer.OnPreparedListener() {
    @Override
    public void onPrepared(MediaPlayer mp) {// mp为setDataSource()设置数据源的对象
      init();
      // 设置几个Button图片为可见状态
      enablebuttons();
      // 为seekbar设置最大值为任务播放时间毫秒数
      music_seekbar.setMax(myMediaPlayer.getDuration());
      myHandler.sendEmptyMessage(1);
      // 开始播放；

      myMediaPlayer.start();
      setPauseButtonImage();

      maxtime_tv.setText(MusicUtils.makeTimeString(getActivity(), myMediaPlayer.getDuration() / 1000));
      // cache music file if caching is enabled
      SharedPreferences sp = getActivity().getSharedPreferences("com.iym.imusic_preferences", Context.MODE_PRIVATE);
      // With the "iscached" preference on (it defaults to off), a streamed track is also queued
      // for saving through downfile.
      boolean iscached = sp.getBoolean("iscached", false);
      if (iscached) {

        downfile();

      }
    }
  };

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    songListView = (PullToRefreshListView) getView().findViewById(R.id.main_song_lv);
    adapter = new SongAdapter(getActivity());
    // The task's onPostExecute runs later on the UI thread, after this method has returned, so the
    // buttons found below are already set when it wires their listeners.
    new LoadingSongTask().execute();
    songListView.setAdapter(adapter);
    backBtn = (ImageButton) getView().findViewById(R.id.music_back_btn);
    forwardBtn = (ImageButton) getView().findViewById(R.id.music_forward_btn);
    download = (Button) getView().findViewById(R.id.music_download);
    pauseBtn = (ImageButton) getView().findViewById(R.id.music_pause_btn);
    playBtn = (ImageButton) getView().findViewById(R.id.music_play_btn);
    // initWidget finds the seek bar and labels that the player callbacks and works use; it depends
    // on getView(), so it has to run after onCreateView.
    initWidget();

    // Play and pause share one toggle; enablebuttons and disablebuttons keep only one of the two
    // visible at a time.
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

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    return inflater.inflate(R.layout.fragment_main_song, container, false);
  }

  @Override
  public void onStop() {
    // After this, playing again requires setPath to build a fresh player; removing works stops the
    // tick from touching the views while the fragment is stopped.
    if (myMediaPlayer != null) {
      myMediaPlayer.stop();
      curPosition = 0;
      myMediaPlayer.release();
      myMediaPlayer = null;
    }
    myHandler.removeCallbacks(works);
    super.onStop();
  }

  /**
   * Pauses a playing player or starts a paused one, then swaps the visible button to match; any
   * exception thrown by the player is swallowed, and the buttons are left as they were.
   */
  private void doPauseResume() {
    try {
      if (myMediaPlayer != null) {
        if (myMediaPlayer.isPlaying())
          myMediaPlayer.pause();
        else
          myMediaPlayer.start();
        setPauseButtonImage();
      }
    } catch (Exception e) {
    }
  }

  /**
   * Shows the pause button while playing and the play button otherwise, so the visible button
   * offers the opposite action.
   */
  private void setPauseButtonImage() {
    try {
      if (myMediaPlayer != null && myMediaPlayer.isPlaying()) {
        this.enablebuttons();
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

  private void initWidget() {
    music_seekbar = (SeekBar) getView().findViewById(R.id.music_seekbar);
    nowtime_tv = (TextView) getView().findViewById(R.id.nowTime);
    maxtime_tv = (TextView) getView().findViewById(R.id.maxTime);
    backBtn = (ImageButton) getView().findViewById(R.id.music_back_btn);
    forwardBtn = (ImageButton) getView().findViewById(R.id.music_forward_btn);
    controlLayout = (LinearLayout) getView().findViewById(R.id.main_song_control);
    pauseBtn = (ImageButton) getView().findViewById(R.id.music_pause_btn);
    playBtn = (ImageButton) getView().findViewById(R.id.music_play_btn);
    music_seekbar.setOnSeekBarChangeListener(seekbarChangeListener);
  }

  private void playAudio() {
    music_name = files.getName();
    String files = Constant.SAVEDIR + music_name + ".mp3";
    File file = new File(files);
    if (file.exists()) {
      url = "file://" + files;
      setPath(url);
    } else {
      music_seekbar.setSecondaryProgress(0);
      music_seekbar.setProgress(0);
      nowtime_tv.setText("0:00");
      setPath(Constant.mp3server + url);
    }

  }

  public void setPath(String uriString) {
    try {
      // The play button stays shown until onPrepared switches to the pause button.
      disablebuttons();
      uri = Uri.parse(uriString);// uri即为所选择音乐的路径
      // The previous player is reset and released before a new one replaces it in myMediaPlayer.
      relasePlayer();
      myMediaPlayer = new MediaPlayer();
      // Looping makes the track repeat until another one is chosen.
      myMediaPlayer.setLooping(true);
      myMediaPlayer.setOnPreparedListener(mediaPreparedListener);
      myMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {

        @Override
        public boolean onError(MediaPlayer mp, int what, int extra) {
          url = null;
          failplaysize++;
          // Returning false leaves the error unhandled, so MediaPlayer goes on to its completion
          // callback, and none is set here.
          return false;
        }
      });
      myMediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

        @Override
        public void onBufferingUpdate(MediaPlayer mp, int percent) {
          // Maps the buffered percentage onto the seek bar range in ms; for example, 40 percent of
          // a 200000 max gives a secondary progress of 80000.
          int second = (int) (((float) percent / 100) * music_seekbar.getMax());
          music_seekbar.setSecondaryProgress(second);
        }
      });
      myMediaPlayer.setDataSource(getActivity(), uri);
      // The final copy ties the thread to this exact player, so a later setPath that replaces
      // myMediaPlayer does not redirect this prepare call.
      final MediaPlayer player = myMediaPlayer;
      Runnable ting = new Runnable() {

        @Override
        public void run() {
          try {
            // prepare() blocks while the source is read, so it runs off the UI thread; its
            // failures are only printed.
            player.prepare();// 准备播放（进行读取音乐操作等，耗时较多）
          } catch (IllegalStateException e) {
            e.printStackTrace();
          } catch (IOException e) {
            e.printStackTrace();
          }

        }
      };

      new Thread(ting).start();
      failplaysize = 0;
    } catch (Exception e1) {
      failplaysize++;
    }
  }

  /**
   * Starts the 1 s tick; each prepared track starts it again, dropping the one already posted.
   */
  public void init() {
    myHandler.removeCallbacks(works);
    myHandler.postDelayed(works, 1000);
  }

  /**
   * Reads the position only when it is non-zero, so curPosition and the label keep their last
   * value while the player reports 0. While paused, each 1 s tick flips the label, so it shows for
   * 1 s and hides for 1 s.
   */
  private void countTime() {
    if (myMediaPlayer != null) {
      if (myMediaPlayer.getCurrentPosition() != 0) {
        curPosition = myMediaPlayer.getCurrentPosition();
        nowtime_tv.setText(MusicUtils.makeTimeString(getActivity(), curPosition / 1000));
      }

      if (myMediaPlayer.isPlaying()) {
        nowtime_tv.setVisibility(View.VISIBLE);
      } else {
        // blink the current time while paused
        int vis = nowtime_tv.getVisibility();
        nowtime_tv.setVisibility(vis == View.INVISIBLE ? View.VISIBLE : View.INVISIBLE);
      }
    }
  }

  /**
   * Prefixes Constant.mp3server to whatever url holds at the time of the call.
   */
  public String getmp3Path() {
    return Constant.mp3server + url;
  }

  private void relasePlayer() {
    if (myMediaPlayer != null) {
      myMediaPlayer.reset();
      myMediaPlayer.release();
      myMediaPlayer = null;
    }
  }

  /**
   * Queues a background save of the current track only when no copy exists at SAVEDIR yet and
   * Utils.readSDCardMB() returns more than 30.
   */
  private void downfile() {
    String f = Constant.SAVEDIR + music_name + ".mp3";
    File file = new File(f);
    if (!file.exists() && Utils.readSDCardMB() > 30) {
      Intent intent = new Intent(getActivity(), Mp3DownloaderService.class);
      intent.setAction("add_to_download");
      intent.putExtra("name", files.getName());
      intent.putExtra("url", Constant.mp3server + files.getUrl());
      intent.putExtra("isfront", false);
      getActivity().startService(intent);
    }
  }

  /**
   * The target path is named after songs.get(markint), while url and title come from files; the
   * click handlers keep both on the same entry. Without a usable SD card it only shows a toast,
   * and only when isshowmsg is true; the 1 passed as duration equals Toast.LENGTH_LONG.
   */
  private void downmp3(boolean isshowmsg) {
    if (Utils.IsCanUseSdCard()) {
      String f = Environment.getExternalStorageDirectory() + "/Tangshi/" + songs.get(markint).getName() + ".mp3";
      Intent intent = new Intent(getActivity(), Mp3DownloaderService.class);
      intent.setAction("add_to_download");
      intent.putExtra("filename", f);
      intent.putExtra("url", Constant.mp3server + files.getUrl());
      intent.putExtra("title", files.getName());
      getActivity().startService(intent);
    } else {
      if (isshowmsg)
        Toast.makeText(getActivity(), "sd卡不可用,请检查你的sd卡", 1).show();
    }
  }

  /**
   * Fetches the user's songs off the UI thread; any exception yields null, which onPostExecute
   * reports with a toast instead of wiring the controls.
   */
  private class LoadingSongTask extends AsyncTask<String, Void, FilesRpc> {
    @Override
    protected FilesRpc doInBackground(String... params) {
      FilesRpc temp = null;
      try {
        FilesDao dao = RpcUtils2.getFilseDao();
        int userid = getArguments().getInt("userid");
        temp = dao.pageByUser(0, userid, 20, 0);
      } catch (Exception e) {
      }
      return temp;
    }

    @Override
    protected void onPostExecute(FilesRpc result) {
      if (result != null) {
        songs = result.getDatas();
        if (songs != null) {
          for (Files files : songs) {
            adapter.add(files);
          }
          adapter.notifyDataSetChanged();
        }
        songListView.onRefreshComplete();
        songListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (controlLayout.getVisibility() == View.GONE)
              controlLayout.setVisibility(View.VISIBLE);
            // The list's row positions start one above the songs indexes, so one is subtracted
            // before indexing songs.
            markint = position - 1;
            files = songs.get(markint);
            url = songs.get(markint).getUrl();
            playAudio();
          }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View arg0) {
            // Moves the index down one and plays that entry. At index 0 nothing happens.
            if (markint > 0) {
              url = songs.get(markint - 1).getUrl();
              if (url != null) {
                files = songs.get(--markint);
                playAudio();
              }
            }

          }
        });
        forwardBtn.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View arg0) {
            // The bound check comes before get(), so the index stays inside songs. On a non-null
            // url it moves up one and plays that entry.
            if (markint < songs.size() - 1) {
              url = songs.get(markint + 1).getUrl();
              if (url != null) {
                files = songs.get(++markint);
                playAudio();
              }
            }

          }
        });
        download.setOnClickListener(new View.OnClickListener() {

          @Override
          public void onClick(View v) {
            // The entry id goes to DownTask, and downmp3(true) then queues the mp3 file, with a
            // toast if the SD card is unusable.
            new DownTask().execute(files.getId());
            // Keeps the extension from the last dot, for example "a/b.mp3" gives ".mp3"; none when
            // a playback error cleared url or it has no dot.
            String ext = url == null || url.lastIndexOf(".") < 0 ? "" : url.substring(url.lastIndexOf("."));
            String f = Environment.getExternalStorageDirectory() + "/Tangshi/" + files.getName() + ext;
            new File(f);
            downmp3(true);
          }
        });
      } else {
        Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
      }
    }
  }

}
