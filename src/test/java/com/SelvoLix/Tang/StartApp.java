/*
 * Each round idles the main looper for two seconds, starts every queued service by building it and
 * calling create and startCommand, then builds the next queued activity. The loop ends in the
 * first round with no new activity. The last screen built is then idled, its texts are printed,
 * and it is laid out and drawn into a bitmap.
 */
package com.SelvoLix.Tang;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.iring.server.IringServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as a user would: the server replacement (unless "tang.server" names a running
 * one), then SplashActivity, following its intents and started services. Prints the texts on the
 * screen it reaches and saves a screenshot to target/screen.png. Run: mvn test -Dtest=StartApp
 */
@RunWith(TangTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// A server named in "tang.server" is used as it is. Otherwise a local IringServer starts
		// on port 0, a free port, and its address is stored in the same property.
		if (System.getProperty("tang.server") == null) {
			IringServer server = IringServer.start(0);
			System.setProperty("tang.server", "127.0.0.1:" + server.getPort());
		}
		// External storage is marked as mounted before any screen starts.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		System.out.println("Server: " + System.getProperty("tang.server"));
		Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
		while (true) {
			// Two seconds of looper time let delayed posts, such as a splash screen's timer, run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			Intent service;
			while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
				System.out.println("Service started: " + service.getComponent().getShortClassName());
				// Each service is created from its component's class name and started with flags 0
				// and start id 1. Its background work is not awaited.
				Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
						.create().startCommand(0, 1);
			}
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next == null) {
				break;
			}
			System.out.println("Activity started: " + next.getComponent().getShortClassName());
			screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
					.setup().get();
		}
		// A second of real time lets background threads finish, and the idle afterwards runs
		// whatever they posted to the main looper.
		Thread.sleep(1000);
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Screen: " + screen.getClass().getSimpleName());
		View root = screen.getWindow().getDecorView();
		printTexts(root);
		System.out.println("Preferences: " + RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).getAll());
		// The layout is forced to 480 by 800 pixels, so the screenshot always has that size.
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Screenshot: target/screen.png");
	}

	/**
	 * Walks the tree depth first. A view that is not VISIBLE is skipped along with its whole
	 * subtree, and TextViews with empty text print nothing.
	 */
	private static void printTexts(View view) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("  " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
