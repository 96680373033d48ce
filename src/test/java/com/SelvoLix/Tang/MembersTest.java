/*
 * Exercises the members' wall, a member's page and the file view by building activities with
 * Robolectric and feeding them touch events from swipe and pull. The test server is read to know
 * what each screen should show. Grid clicks are followed by nextActivity to check the intent the
 * screen started. The file-view tests create copies under Constant.SAVEDIR and delete them in
 * finally blocks, so other tests see no saved files.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;

import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.download.DownloadJob;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.renvavik.babajiaotangshi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.ArrayList;

/**
 * The members' wall, a member's files with the like, and the file view.
 */
public class MembersTest extends AppTest {

	/**
	 * Sends down, move and up events 10 ms apart at a fixed y of 300, with the move at the
	 * midpoint. For example, swipe(view, 400, 100) passes through x = 250, a right-to-left fling.
	 */
	static void swipe(View view, float fromX, float toX) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 300, 0));
	}

	/**
	 * Only down and up are sent, at x = 100. Pulling from 600 to 300 while the grid is scrolled to
	 * its end is the gesture these tests use to load the next page.
	 */
	static void pull(View view, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	@Test
	public void wallListsTwelveMembersAPageAndPullingUpLoadsTheNext() throws Exception {
		// Adds members until a page of size 100 holds at least 14. That leaves the wall more than
		// one page of 12 to show.
		while (server.pageByMemberTime(100, 0).getDatas().size() < 14) {
			server.newMember();
		}
		// total can exceed 14 when earlier tests added members, which is why the checks below use
		// Math.min(total, 24).
		int total = server.pageByMemberTime(100, 0).getDatas().size();
		ActivityController<ShowActivity> controller = Robolectric.buildActivity(ShowActivity.class).setup();
		ShowActivity show = controller.get();
		PullToRefreshGridView wall = show.findViewById(R.id.show_photo_main_gv);
		GridView grid = wall.getRefreshableView();
		await(() -> grid.getAdapter().getCount() == 12);
		// The wall's first item must match the first member the server returns for a page of size
		// 1.
		assertEquals(server.pageByMemberTime(1, 0).getDatas().get(0).getId(), ((Member) grid.getAdapter().getItem(0)).getId());

		// Selecting the twelfth item and idling the main looper lays the grid out at its end,
		// where a pull from the end applies.
		grid.setSelection(11);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		pull(wall, 600, 300);
		await(() -> grid.getAdapter().getCount() == Math.min(total, 24));
		// With fewer than 24 members the second page is the last, so pulling is switched off.
		// Otherwise pulling from the end stays available.
		assertEquals(total < 24 ? PullToRefreshBase.Mode.DISABLED : PullToRefreshBase.Mode.PULL_FROM_END, wall.getMode());

		// A null view still passes position 3 to the item listener, which opens ShowActivity2 with
		// that member under "user".
		grid.performItemClick(null, 3, 3);
		Intent open = nextActivity();
		assertEquals(ShowActivity2.class.getName(), open.getComponent().getClassName());
		assertEquals(((Member) grid.getAdapter().getItem(3)).getId(), ((Member) open.getSerializableExtra("user")).getId());

		// after the last page, a return to the wall starts again and can load more
		while (wall.getMode() != PullToRefreshBase.Mode.DISABLED) {
			int shown = grid.getAdapter().getCount();
			grid.setSelection(shown - 1);
			shadowOf(android.os.Looper.getMainLooper()).idle();
			pull(wall, 600, 300);
			await(() -> grid.getAdapter().getCount() > shown || wall.getMode() == PullToRefreshBase.Mode.DISABLED);
		}
		// After a stop and restart, the wall is expected to show its first 12 members again, with
		// pulling from the end enabled.
		controller.pause().stop().restart().start().resume();
		assertEquals(PullToRefreshBase.Mode.PULL_FROM_END, wall.getMode());
		await(() -> grid.getAdapter().getCount() == 12);
	}

	@Test
	public void memberPageListsTheFilesAndCountsOneLikePerRun() throws Exception {
		// Member 1 is expected to own exactly three files; the first is checked by name below.
		Member member = server.findById(1);
		int hits = member.getHit();
		Intent intent = new Intent().putExtra("user", member);
		ShowActivity2 page = Robolectric.buildActivity(ShowActivity2.class, intent).setup().get();
		GridView grid = ((PullToRefreshGridView) page.findViewById(R.id.show_photo_main_gv)).getRefreshableView();
		await(() -> grid.getAdapter().getCount() == 3);
		assertEquals("咏鹅", ((Files) grid.getAdapter().getItem(0)).getName());

		CheckBox zan = page.findViewById(R.id.zan);
		// hits is read before the click, so the expected label follows whatever count earlier
		// tests left.
		assertEquals("赞(" + hits + ")", zan.getText().toString());
		zan.performClick();
		assertEquals("赞(" + (hits + 1) + ")", zan.getText().toString());
		// The label changes at once, but the server's count changes later, hence the wait.
		await(() -> server.findById(1).getHit() == hits + 1);

		// A second page for the same member, opened after the like, must show it as already given
		// and not accept another click.
		ShowActivity2 again = Robolectric.buildActivity(ShowActivity2.class, intent).setup().get();
		CheckBox zan2 = again.findViewById(R.id.zan);
		assertTrue(zan2.isChecked());
		assertFalse(zan2.isClickable());

		// Opening item 2 passes its index as "id" and all three files as "all", the list
		// InfosActivity moves through.
		grid.performItemClick(null, 2, 2);
		Intent open = nextActivity();
		assertEquals(InfosActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(2, open.getIntExtra("id", -1));
		assertEquals(3, ((ArrayList<?>) open.getSerializableExtra("all")).size());
	}

	@Test
	public void fileViewDownloadsThenPlaysAndMovesByArrowAndSwipe() throws Exception {
		// Takes one page of user 2's files; the file view opens at index 0, with member 2 under
		// "m".
		ArrayList<Files> all = new ArrayList<Files>(server.pageByUser(0, 2, 9, 0).getDatas());
		Intent intent = new Intent().putExtra("all", all).putExtra("id", 0).putExtra("m", server.findById(2));
		// Sets the "iscached" preference to true and registers free space on external storage
		// before the view opens; with these set, the first file is expected to be saved to disk.
		RuntimeEnvironment.getApplication().getSharedPreferences("com.iym.imusic_preferences", 0).edit().putBoolean("iscached", true).commit();
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		InfosActivity infos = Robolectric.buildActivity(InfosActivity.class, intent).setup().get();
		// Saved copies are named by the file's name followed by its id, so a file named "x" with
		// id 7 is saved as "x7.mp3".
		File first = new File(Constant.SAVEDIR + all.get(0).getName() + all.get(0).getId() + ".mp3");
		File second = new File(Constant.SAVEDIR + all.get(1).getName() + all.get(1).getId() + ".mp3");
		try {
			await(() -> first.exists() && infos.findViewById(R.id.infos_music_pause_btn).getVisibility() == View.VISIBLE);
			assertEquals(417 * 38, first.length());
			// null means no further download service was queued for the first file once its copy
			// existed.
			assertNull(nextService()); // a saved file is not queued for saving again

			android.media.MediaPlayer mp = (android.media.MediaPlayer) PoemsTest.field(infos, "myMediaPlayer");
			// The player's position must equal the progress dragged to, read in milliseconds.
			WallFragmentsTest.drag((android.widget.SeekBar) infos.findViewById(R.id.infos_music_seekbar), 20000);
			assertEquals(20000, mp.getCurrentPosition());

			// Right moves to index 1 and leads to the second file being saved; left returns to
			// index 0.
			infos.findViewById(R.id.infos_right).performClick();
			assertEquals(1, infos.position);
			await(second::exists);
			infos.findViewById(R.id.infos_left).performClick();
			assertEquals(0, infos.position);

			// A swipe from right to left moves forward, and one from left to right moves back.
			swipe(infos.findViewById(R.id.infos_image), 400, 100);
			assertEquals(1, infos.position);
			swipe(infos.findViewById(R.id.infos_image), 100, 400);
			assertEquals(0, infos.position);
		} finally {
			first.delete();
			second.delete();
		}
	}

	@Test
	public void aDownloadEndingAfterItsFileWasLeftIsNotPlayed() throws Exception {
		ArrayList<Files> all = new ArrayList<Files>(server.pageByUser(0, 2, 9, 0).getDatas());
		Intent intent = new Intent().putExtra("all", all).putExtra("id", 0).putExtra("m", server.findById(2));
		File first = new File(Constant.SAVEDIR + all.get(0).getName() + all.get(0).getId() + ".mp3");
		// An empty saved copy of the first file exists before the screen opens.
		first.getParentFile().mkdirs();
		first.createNewFile();
		try {
			ActivityController<InfosActivity> controller = Robolectric.buildActivity(InfosActivity.class, intent).setup();
			InfosActivity infos = controller.get();
			DownloadJob job = new DownloadJob();
			job.setName(all.get(0).getName() + all.get(0).getId());

			// the first file's download ends after the user moved on to the second
			infos.findViewById(R.id.infos_right).performClick();
			// onPostExecute for the first file's job is called directly after the position has
			// moved to 1. The player must not be pointed at that file.
			infos.new DownloadFileTask(job).onPostExecute(first);
			android.media.MediaPlayer mp = (android.media.MediaPlayer) PoemsTest.field(infos, "myMediaPlayer");
			// Either no player exists, or its source is something other than the first file's URI.
			assertTrue(mp == null || !shadowOf(mp).getDataSource().equals(DataSource.toDataSource(infos, android.net.Uri.parse("file://" + first))));

			// or the shown file's download ends after the screen was closed
			infos.finish();
			controller.pause().stop().destroy();
			// The job now names the shown second file, but the activity is already destroyed, so
			// finishing the task must not create a player.
			job.setName(all.get(1).getName() + all.get(1).getId());
			infos.new DownloadFileTask(job).onPostExecute(first);
			assertNull(PoemsTest.field(infos, "myMediaPlayer"));
		} finally {
			first.delete();
			new File(Constant.SAVEDIR + all.get(1).getName() + all.get(1).getId() + ".mp3").delete();
		}
	}
}
