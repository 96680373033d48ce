/*
 * Base for the Robolectric tests. Before each test it marks external storage as mounted and makes
 * every ShadowMediaPlayer source report 65000 ms with no preparation delay. The first time only,
 * it starts an IringServer and publishes its address as the tang.server property. The helpers pump
 * the main looper, run services, seed poems into local storage, and read the next started activity
 * or service.
 */
package com.SelvoLix.Tang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.SelvoLix.Tang.dao.MusicLocalDao;
import com.iring.entity.Music;
import com.iring.server.IringServer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Base of the app's tests: one server replacement on 127.0.0.1 for the whole run, pointed at by
 * the "tang.server" setting before the app reads it.
 */
@RunWith(TangTestRunner.class)
public abstract class AppTest {
	protected static IringServer server;

	@Before
	public void startServer() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(65000, 0));
		// server is static, so this check keeps later tests from starting a second server or
		// changing the property.
		if (server == null) {
			server = IringServer.start(0);
			// The port is read back through getPort instead of being taken from the argument
			// passed to start.
			System.setProperty("tang.server", "127.0.0.1:" + server.getPort());
		}
	}

	/** Runs main-looper work until the condition holds, or fails after ten seconds. */
	protected static void await(Callable<Boolean> condition) throws Exception {
		// The deadline uses wall-clock time, not looper time, because background threads run in
		// real time.
		long end = System.currentTimeMillis() + 10000;
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in time");
			}
			// Each pass sleeps 20 ms to let background threads progress, then idles the main
			// looper so their posted results run before the next check.
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Lets the main looper's clock run on, firing delayed posts. */
	protected static void idleFor(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Runs a started service as Android would. */
	protected static void run(Intent intent) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends Service> cls = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
		// Calls create and then startCommand with no flags and start id 1, in the order the system
		// uses. The intent must name a class that Class.forName can load.
		Robolectric.buildService(cls, intent).create().startCommand(0, 1);
	}

	/** Stores the server's poems on the phone, as the first-run import does. */
	protected static List<Music> storePoems() {
		// Returns the same list it stores, so tests can compare screens against it.
		List<Music> poems = server.pageBySpecialTop(239, 0, 100, 0).getDatas();
		new MusicLocalDao(RuntimeEnvironment.getApplication()).addAll(poems);
		return poems;
	}

	protected static Intent nextActivity() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	protected static Intent nextService() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
	}
}
