/*
 * Builds SplashActivity and MainActivity, checks the splash timer, the menu buttons and the back
 * key, and runs the services MainActivity starts. The preferences file "apps" holds what those
 * services store. Each service test runs its service twice, to show the second run changes
 * nothing.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.SelvoLix.Tang.service.BuildIdService;
import com.SelvoLix.Tang.service.DownMusicDataService;
import com.renvavik.babajiaotangshi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The start, the main menu, the first-run import and the user id.
 */
public class StartTest extends AppTest {

	private SharedPreferences apps() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0);
	}

	@Test
	public void splashRecordsWidthThenOpensMainMenu() {
		Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The splash stores the display width in a static field as soon as it is set up.
		assertEquals(splash.getResources().getDisplayMetrics().widthPixels, SplashActivity.screenWidth);
		// No screen opens right away; the main menu follows only after 2 seconds of idle time.
		assertNull(nextActivity());
		idleFor(2000);
		assertEquals(MainActivity.class.getName(), nextActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void mainMenuOpensTheThreeSections() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// buttons and screens are paired by index.
		int[] buttons = { R.id.main_xiu_iBtn, R.id.main_xue_iBtn, R.id.main_zhong_iBtn };
		Class<?>[] screens = { ShowActivity.class, MusicListActivity.class, CenterActivity.class };
		for (int i = 0; i < 3; i++) {
			main.findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), nextActivity().getComponent().getClassName());
		}
	}

	@Test
	public void backWarnsOnceThenExits() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The first back press only warns with a toast. A second press right after it finishes the
		// activity.
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals("再按一次退出程序.", ShadowToast.getTextOfLatestToast());
		assertTrue(!main.isFinishing());
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
	}

	@Test
	public void firstRunImportsThePoemsOnce() throws Exception {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		// MainActivity queues BuildIdService first and DownMusicDataService second, in that order.
		Intent buildId = nextService();
		Intent import1 = nextService();
		assertEquals(BuildIdService.class.getName(), buildId.getComponent().getClassName());
		assertEquals(DownMusicDataService.class.getName(), import1.getComponent().getClassName());
		run(import1);
		// A positive "lastmusicid" marks the import as finished. The import is expected to yield
		// twelve poems, starting with the one named below.
		await(() -> apps().getInt("lastmusicid", -1) > 0);
		MusicLocalDao dao = new MusicLocalDao(controller.get());
		assertEquals(12, dao.all().size());
		assertEquals("静夜思", dao.all().get(0).getName());

		// There is no state change to wait on for a second run, so a short sleep gives it time to
		// add rows if it would.
		run(import1);
		Thread.sleep(300);
		assertEquals(12, dao.all().size());
	}

	@Test
	public void userGetsAMemberIdOnce() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		Intent buildId = nextService();
		run(buildId);
		await(() -> apps().getInt("userid", -1) > 0);
		int id = apps().getInt("userid", -1);
		assertNotNull(server.findById(id));

		// A second run must keep the stored id rather than register another member.
		run(buildId);
		Thread.sleep(300);
		assertEquals(id, apps().getInt("userid", -1));
	}
}
