/*
 * Drives one MediaRecorder or one MediaPlayer at a time from three buttons, while a Handler-posted
 * tick shows the elapsed seconds. record and play both call stop first, which cancels the tick and
 * releases whichever object is live. That way the two never overlap and the counter restarts at
 * zero. The Intent must carry a Music under "music", since its name goes into the file name. The
 * last file is kept in recording for play to read, and onDestroy calls stop to free the microphone
 * and player.
 */
package com.SelvoLix.Tang;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.SelvoLix.Tang.base.BaseActivity;
import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.utils.Utils;
import com.iring.entity.Music;
import com.renvavik.babajiaotangshi.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Records the child reading a poem into the recordings folder and plays it back. A file is named
 * yyyyMMddHHmm + the poem's name + ".amr".
 */
public class SoundRecoredActivity extends BaseActivity implements View.OnClickListener {
	private Music music;
	private MediaRecorder recorder;
	private MediaPlayer player;
	/**
	 * Assigned in record before the recorder is built, so it can point at a file that was never
	 * written; play therefore checks exists().
	 */
	private File recording;
	private TextView timeTv;
	private int seconds;
	private final Handler handler = new Handler();

	/**
	 * Reposts itself every 1000 ms until stop removes it; after three ticks the label reads 3".
	 */
	private final Runnable tick = new Runnable() {

		@Override
		public void run() {
			seconds++;
			timeTv.setText(seconds + "\"");
			handler.postDelayed(this, 1000);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_music_recored);
		music = (Music) getIntent().getSerializableExtra("music");
		timeTv = (TextView) findViewById(R.id.recored_timeTv);
		((Button) findViewById(R.id.recoredBtn)).setOnClickListener(this);
		((Button) findViewById(R.id.stopsBtn)).setOnClickListener(this);
		((Button) findViewById(R.id.playBtn)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.recoredBtn:
			record();
			break;
		case R.id.stopsBtn:
			stop();
			break;
		case R.id.playBtn:
			play();
			break;
		}
	}

	private void record() {
		stop();
		File dir = new File(Constant.SAVERECOREDDIR);
		dir.mkdirs();
		// The stamp has minute resolution, so two recordings of the same poem within one minute
		// get the same path.
		String stamp = new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
		recording = new File(dir, stamp + music.getName() + ".amr");
		try {
			// The order of calls follows the MediaRecorder state machine: source, output format,
			// encoder, output file, prepare, then start. Reordering them throws
			// IllegalStateException.
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recording.getAbsolutePath());
			recorder.prepare();
			recorder.start();
			startCounting();
		} catch (Exception e) {
			// Clearing the field makes stop skip this recorder.
			recorder = null;
			Utils.showMessage(this, "无法录音");
		}
	}

	private void stop() {
		handler.removeCallbacks(tick);
		if (recorder != null) {
			// MediaRecorder.stop throws RuntimeException when nothing was captured, for example
			// when stopping right after start. The exception is ignored so that release still
			// runs.
			try {
				recorder.stop();
			} catch (RuntimeException e) {
			}
			recorder.release();
			recorder = null;
		}
		if (player != null) {
			player.release();
			player = null;
		}
	}

	private void play() {
		stop();
		// Covers two cases: nothing has been recorded on this screen yet, or the file has since
		// been removed.
		if (recording == null || !recording.exists()) {
			Utils.showMessage(this, "请先录音");
			return;
		}
		try {
			player = new MediaPlayer();
			player.setDataSource(recording.getAbsolutePath());
			player.prepare();
			player.start();
			startCounting();
		} catch (Exception e) {
			Utils.showMessage(this, "无法播放录音");
		}
	}

	/**
	 * Shows 0" at once; the first tick lands one second later.
	 */
	private void startCounting() {
		seconds = 0;
		timeTv.setText("0\"");
		handler.postDelayed(tick, 1000);
	}

	@Override
	protected void onDestroy() {
		stop();
		super.onDestroy();
	}
}
