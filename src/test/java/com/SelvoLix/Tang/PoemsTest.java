/*
 * Covers the poem list, the player and the recorder by storing poems with storePoems, opening
 * activities through Robolectric and reading views, toasts, dialogs and the shadow media player
 * and recorder. player loads MusicListActivity.music from MusicLocalDao before building
 * MusicPlayActivity, because the intent's "position" indexes that static list. field reads private
 * fields such as myMediaPlayer and recorder by reflection, and the other test classes reuse it.
 * Tests that create saved copies or recordings delete them before they end.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.audio.service.DownloadService;
import com.iring.entity.Music;
import com.renvavik.babajiaotangshi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

/**
 * The poem list, the player and the recorder.
 */
public class PoemsTest extends AppTest {

	@Test
	public void listShowsNinePoemsATabAndOpensThePlayer() throws Exception {
		storePoems();
		MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class).setup().get();
		// The adapter holds one page per tab. Two tabs at nine poems a tab, with three poems on
		// the second page below, means twelve poems are stored.
		await(() -> list.adapter.getCount() == 2);
		ViewGroup tabs = (ViewGroup) ((ViewGroup) list.findViewById(R.id.tabPageIndicator)).getChildAt(0);
		assertEquals(2, tabs.getChildCount());
		// Tab labels are page numbers counted from 1.
		assertEquals("2", ((TextView) tabs.getChildAt(1)).getText().toString());

		tabs.getChildAt(1).performClick();
		assertEquals(1, ((ViewPager) list.findViewById(R.id.viewPager)).getCurrentItem());
		GridView page2 = list.adapter.getItem(1).getView().findViewById(R.id.pull_refresh_grid)
				.findViewById(android.R.id.list);
		await(() -> page2.getAdapter().getCount() == 3);
		// Item 1 on the second tab is overall position 9 + 1 = 10, which the intent must carry
		// under "position".
		page2.performItemClick(page2.getAdapter().getView(1, null, page2), 1, 1);
		Intent play = nextActivity();
		assertEquals(MusicPlayActivity.class.getName(), play.getComponent().getClassName());
		assertEquals(10, play.getIntExtra("position", -1));
	}

	@Test
	public void emptyStoreAsksToWait() throws Exception {
		Robolectric.buildActivity(MusicListActivity.class).setup();
		// With nothing stored, the list shows a toast instead of poems, and the test waits until
		// it is the latest toast.
		await(() -> "系统正在加载数据，请稍候再试。".equals(ShadowToast.getTextOfLatestToast()));
	}

	private MusicPlayActivity player(int position) throws Exception {
		// This must be set before the activity is built, because the player reads its poem from
		// this static list.
		MusicListActivity.music = new MusicLocalDao(android.app.Application.class.cast(
				org.robolectric.RuntimeEnvironment.getApplication())).all();
		Intent intent = new Intent().putExtra("position", position);
		return Robolectric.buildActivity(MusicPlayActivity.class, intent).setup().get();
	}

	private static String text(View root, int id) {
		return ((TextView) root.findViewById(id)).getText().toString();
	}

	@Test
	public void playerShowsThePoemAndPlaysItsAudio() throws Exception {
		storePoems();
		MusicPlayActivity play = player(0);
		assertEquals("【静夜思】", text(play.getWindow().getDecorView(), R.id.music_title));
		assertEquals("作者：李白", text(play.getWindow().getDecorView(), R.id.music_art));
		assertEquals("床前明月光，疑是地上霜。", text(play.getWindow().getDecorView(), R.id.music_simplelyric));
		await(() -> play.findViewById(R.id.music_pause_btn).getVisibility() == View.VISIBLE);
		// The duration is shown as minutes and seconds, so "1:05" is 65 seconds.
		assertEquals("1:05", text(play.getWindow().getDecorView(), R.id.maxTime));

		play.findViewById(R.id.music_pause_btn).performClick();
		assertEquals(View.VISIBLE, play.findViewById(R.id.music_play_btn).getVisibility());

		long now = SystemClock.uptimeMillis();
		// An up event alone opens a dialog holding the poem's full text, with its two lines joined
		// by a newline.
		play.findViewById(R.id.music_detail).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0, 0, 0));
		TextView full = ShadowDialog.getLatestDialog().findViewById(R.id.music_detail_tv);
		assertEquals("床前明月光，疑是地上霜。\n举头望明月，低头思故乡。", full.getText().toString());
	}

	@Test
	public void streamedPoemIsSavedOnceAndItsTimeBlinksWhilePaused() throws Exception {
		storePoems();
		MusicPlayActivity play = player(3);
		await(() -> play.findViewById(R.id.music_pause_btn).getVisibility() == View.VISIBLE);
		android.media.MediaPlayer mp = (android.media.MediaPlayer) field(play, "myMediaPlayer");
		// The buffering listener is private in MediaPlayer, so it is read by reflection and called
		// directly with every percentage from 91 to 100.
		java.lang.reflect.Field f = android.media.MediaPlayer.class.getDeclaredField("mOnBufferingUpdateListener");
		f.setAccessible(true);
		android.media.MediaPlayer.OnBufferingUpdateListener buffering = (android.media.MediaPlayer.OnBufferingUpdateListener) f.get(mp);
		for (int percent = 91; percent <= 100; percent++) {
			buffering.onBufferingUpdate(mp, percent);
		}
		// Full buffering starts DownloadService once. The null that follows shows the later
		// updates did not queue it again.
		assertEquals(DownloadService.class.getName(), nextService().getComponent().getClassName());
		assertNull(nextService());

		play.findViewById(R.id.music_pause_btn).performClick();
		View now = play.findViewById(R.id.nowTime);
		int shown = now.getVisibility();
		// While paused, the current-time view changes its visibility, so after one second it must
		// differ from what it was.
		idleFor(1000);
		assertNotEquals(shown, now.getVisibility());
	}

	@Test
	public void previousAndNextStopAtEitherEnd() throws Exception {
		List<Music> poems = storePoems();
		MusicPlayActivity play = player(0);
		// At position 0, back only shows a toast and stays put. Forward then shows the poem at
		// position 1.
		play.findViewById(R.id.music_back_btn).performClick();
		assertEquals("已经是第一首唐诗了", ShadowToast.getTextOfLatestToast());
		play.findViewById(R.id.music_forward_btn).performClick();
		assertEquals("【春晓】", text(play.getWindow().getDecorView(), R.id.music_title));

		// The same holds at the other end: forward stops at the last poem, and back shows the one
		// before it.
		MusicPlayActivity last = player(poems.size() - 1);
		last.findViewById(R.id.music_forward_btn).performClick();
		assertEquals("已经是最后一首唐诗了", ShadowToast.getTextOfLatestToast());
		last.findViewById(R.id.music_back_btn).performClick();
		assertEquals("【游子吟】", text(last.getWindow().getDecorView(), R.id.music_title));
	}

	@Test
	public void learnedMarkIsSavedAndShownInTheList() throws Exception {
		storePoems();
		MusicPlayActivity play = player(1);
		// The learned toggle writes isread to the store: 1 after the first click and 0 after the
		// second. Only the played poem's row changes.
		play.findViewById(R.id.learned).performClick();
		assertEquals(View.VISIBLE, play.findViewById(R.id.learned_flag).getVisibility());
		MusicLocalDao dao = new MusicLocalDao(play);
		assertEquals(1, dao.all().get(1).getIsread());
		assertEquals(0, dao.all().get(0).getIsread());

		MusicListActivity list = Robolectric.buildActivity(MusicListActivity.class).setup().get();
		await(() -> list.adapter.getCount() == 2);
		// The first tab holds poems 0 to 8; row 1 is the poem marked above.
		GridView page1 = list.adapter.getItem(0).getView().findViewById(android.R.id.list);
		await(() -> page1.getAdapter().getCount() == 9);
		View row = page1.getAdapter().getView(1, null, page1);
		assertEquals(View.VISIBLE, row.findViewById(R.id.isread).getVisibility());

		play.findViewById(R.id.learned).performClick();
		assertEquals(0, dao.all().get(1).getIsread());
		assertEquals(View.GONE, play.findViewById(R.id.learned_flag).getVisibility());
	}

	@Test
	public void savedCopyIsPlayedInsteadOfTheStream() throws Exception {
		storePoems();
		// A poem's saved copy is named by its title alone, without the id that member files add.
		File saved = new File(Constant.SAVEDIR + "静夜思.mp3");
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		try {
			MusicPlayActivity play = player(0);
			android.media.MediaPlayer mp = (android.media.MediaPlayer) field(play, "myMediaPlayer");
			// The player's source must be the saved copy's file URI rather than the stream.
			assertEquals(DataSource.toDataSource(play, Uri.parse("file://" + saved.getPath())), shadowOf(mp).getDataSource());
		} finally {
			saved.delete();
		}
	}

	@Test
	public void recorderRecordsThePoemIntoTheRecordingsFolderAndPlaysItBack() throws Exception {
		storePoems();
		// The recorder is opened for the poem at index 2, passed whole under "music".
		Intent intent = new Intent().putExtra("music", new MusicLocalDao(
				org.robolectric.RuntimeEnvironment.getApplication()).all().get(2));
		SoundRecoredActivity rec = Robolectric.buildActivity(SoundRecoredActivity.class, intent).setup().get();
		rec.findViewById(R.id.recoredBtn).performClick();
		android.media.MediaRecorder recorder = (android.media.MediaRecorder) field(rec, "recorder");
		ShadowMediaRecorder shadow = shadowOf(recorder);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadow.getState());
		File out = new File(shadow.getOutputPath());
		assertEquals(new File(Constant.SAVERECOREDDIR).getPath(), out.getParent());
		// A recording is named by twelve digits, then the poem's name, then ".amr".
		assertTrue(out.getName(), out.getName().matches("\\d{12}登鹳雀楼\\.amr"));
		idleFor(3500);
		// After 3.5 seconds the timer shows 3, so it counts whole seconds, rounded down.
		assertEquals("3\"", text(rec.getWindow().getDecorView(), R.id.recored_timeTv));

		rec.findViewById(R.id.stopsBtn).performClick();
		// Stopping releases the recorder rather than leaving it ready for reuse.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadow.getState());
		out.createNewFile(); // what the microphone would have written
		rec.findViewById(R.id.playBtn).performClick();
		// Playback uses the activity's own "player" field, with its source set to the recording's
		// path.
		android.media.MediaPlayer mp = (android.media.MediaPlayer) field(rec, "player");
		assertTrue(mp.isPlaying());
		assertEquals(DataSource.toDataSource(out.getPath()), shadowOf(mp).getDataSource());
		out.delete();
	}

	/**
	 * getDeclaredField looks only at the object's own class, so a field declared in a superclass
	 * is not found and throws NoSuchFieldException.
	 */
	static Object field(Object owner, String name) throws Exception {
		java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}
}
