/*
 * Tests parts of the com.jalvorix library under Robolectric: loading every compiled class, a
 * request sent through TaskDispatcher to a local HttpServer, DownloadManager's task tracking and
 * retry, image loading and scaling, and two views. Tests that change static state,
 * DownloadManager.instance and ThumbnailStrip.itemHeight, put it back in finally blocks. Files are
 * written to the application's files directory.
 */
package com.jalvorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;

import com.jalvorix.bycp.constants.ReportRecord;
import com.jalvorix.bycp.download.DownloadManager;
import com.jalvorix.bycp.download.DownloadTask;
import com.jalvorix.bycp.net.HttpTask;
import com.jalvorix.bycp.net.RequestSpec;
import com.jalvorix.bycp.net.RequestTask;
import com.jalvorix.bycp.net.TaskDispatcher;
import com.jalvorix.bycp.strings.DisplayUtil;
import com.jalvorix.bycp.strings.StringIndex;
import com.jalvorix.bycp.widget.POSTYPE;
import com.jalvorix.bycp.widget.ScalableImageView;
import com.jalvorix.gallery.ui.PageFlipView;
import com.jalvorix.gallery.ui.StorageImageLoader;
import com.jalvorix.gallery.ui.ThumbnailStrip;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

/**
 * The ad library loads with its strings, and its parts that need no decoded string work.
 */
@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {

	@Test
	public void everyClassLoadsWithItsStaticStrings() throws Exception {
		// Each path found under target/classes becomes a binary class name: the 6 characters of
		// ".class" are dropped and '/' becomes '.'. For example,
		// "com/jalvorix/gallery/ui/PageFlipView.class" gives
		// "com.jalvorix.gallery.ui.PageFlipView", and nested classes keep their '$'.
		Path root = Paths.get("target/classes");
		List<String> names;
		try (Stream<Path> files = Files.walk(root.resolve("com/jalvorix"))) {
			names = files.map(p -> root.relativize(p).toString()).filter(n -> n.endsWith(".class"))
					.map(n -> n.substring(0, n.length() - 6).replace('/', '.')).collect(Collectors.toList());
		}
		// Requiring more than 150 names stops an empty or wrong directory from passing the loop
		// with nothing checked.
		assertTrue(names.size() > 150);
		for (String name : names) {
			// Passing true runs each class's static initializer, so any initializer that throws
			// fails the test.
			Class.forName(name, true, getClass().getClassLoader());
		}
	}

	@Test
	public void requestQueueRunsATaskAgainstALocalAddress() throws Exception {
		LinkedBlockingQueue<String> seen = new LinkedBlockingQueue<String>();
		// Port 0 lets the system pick a free port. The handler records the method and path in a
		// queue that the test thread reads.
		HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		local.createContext("/", exchange -> {
			seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
			// A length of -1 sends the status with no body.
			exchange.sendResponseHeaders(200, -1);
			exchange.close();
		});
		local.start();
		try {
			String url = "http://127.0.0.1:" + local.getAddress().getPort() + "/ping";
			new TaskDispatcher().submit(new HttpTask(RuntimeEnvironment.getApplication(), new RequestSpec(url)));
			// poll waits up to ten seconds; a null here would mean the request never arrived.
			assertEquals("GET /ping", seen.poll(10, TimeUnit.SECONDS));
		} finally {
			local.stop(0);
		}
	}

	@Test
	public void downloadManagerKeepsAndFindsItsTasks() {
		Application app = RuntimeEnvironment.getApplication();
		// The shared singleton gets its context set directly, since the test starts tasks itself.
		DownloadManager manager = DownloadManager.getInstance();
		manager.context = app;
		File file = new File(app.getFilesDir(), "ad.apk");
		DownloadTask task = new DownloadTask("http://127.0.0.1:9/ad.apk", file, 0);
		DownloadTask same = new DownloadTask("http://127.0.0.1:9/ad.apk", file, 0);
		DownloadTask other = new DownloadTask("http://127.0.0.1:9/other.apk", file, 0);
		// findTask matches on both URL and file. same, which equals task in both, finds task once
		// it has started, while other, with the same file but a different URL, finds nothing.
		assertNull(manager.findTask(same));

		task.start();
		assertEquals(1, task.getState());
		assertSame(task, manager.findTask(same));
		// isTracked is false for same even though findTask matches it, so isTracked checks for the
		// very instance passed.
		assertTrue(manager.isTracked(task));
		assertFalse(manager.isTracked(same));
		assertNull(manager.findTask(other));

		// After reset, the task is no longer found.
		task.reset();
		assertNull(manager.findTask(same));
	}

	@Test
	public void imageFilesAreShown() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		File image = new File(app.getFilesDir(), "ad.png");
		try (FileOutputStream out = new FileOutputStream(image)) {
			Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Drawable drawable = StorageImageLoader.loadDrawable(app, image.getAbsolutePath());
		assertNotNull(drawable);

		ScalableImageView view = new ScalableImageView(app);
		// COVER with a 100 by 100 target scales the 40 by 20 image by max(100 / 40, 100 / 20) = 5.
		// That gives 200 by 100, which fills the square and overflows its width.
		view.setPosType(POSTYPE.COVER);
		view.setImageSize(100, 100);
		view.setImageStream(new FileInputStream(image));
		Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
		assertEquals(200, shown.getWidth());
		assertEquals(100, shown.getHeight());
	}

	@Test
	public void aRequestThatFailsMayStartAgain() throws Exception {
		HttpServer local = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		local.createContext("/", exchange -> {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
		});
		local.start();
		try {
			String url = "http://127.0.0.1:" + local.getAddress().getPort() + "/gone";
			HttpTask task = new HttpTask(RuntimeEnvironment.getApplication(), new RequestSpec(url));
			// A 404 makes execute return false and leaves status -3, and canStart being true
			// allows the same task to be started again.
			assertFalse(task.execute());
			assertEquals(-3, task.getStatus());
			assertTrue(task.canStart());
		} finally {
			local.stop(0);
		}
	}

	/** A request that has answered with these headers and this body. */
	static class Answered extends RequestTask {
		int cancelled;

		Answered(InputStream body) {
			super(RuntimeEnvironment.getApplication(), new RequestSpec("http://127.0.0.1:9/ad.apk"));
			setResponseHeaders(new HashMap());
			setResponseBody(body);
		}

		@Override
		public boolean execute() {
			return true;
		}

		@Override
		public void cancel() {
			cancelled++;
		}
	}

	/** Counts the restarts of tasks instead of sending their new requests. */
	static class Restarts extends DownloadManager {
		/**
		 * Counts how many times refreshTask was called, without performing a refresh.
		 */
		int count;

		@Override
		public void refreshTask(DownloadTask task) {
			count++;
		}
	}

	@Test
	public void aFailedWriteRetriesWithAFreshRequest() throws Exception {
		// The private static instance is replaced by reflection, so code that asks DownloadManager
		// for its instance reaches Restarts. The finally block clears it for later tests.
		Field instance = DownloadManager.class.getDeclaredField("instance");
		instance.setAccessible(true);
		Restarts restarts = new Restarts();
		restarts.context = RuntimeEnvironment.getApplication();
		instance.set(null, restarts);
		File file = new File(restarts.context.getFilesDir(), "retry.apk");
		try {
			// Writing fails here (the partial file's open mode is one of the strings this project
			// lacks): the task restarts, and only the request that failed is cancelled.
			DownloadTask task = new DownloadTask("http://127.0.0.1:9/ad.apk", file, 0);
			Answered answered = new Answered(new ByteArrayInputStream(new byte[10]));
			Field request = DownloadTask.class.getDeclaredField("request");
			request.setAccessible(true);
			// Puts the answered request into the private "request" field and sets state 1, the
			// state start sets, through the private setState, all without sending a request.
			request.set(task, answered);
			Method setState = DownloadTask.class.getDeclaredMethod("setState", int.class);
			setState.setAccessible(true);
			setState.invoke(task, 1);
			// After status 200, the assertions expect exactly one refresh, one cancel of the
			// answered request, a new HttpTask as the task's request, and no file on disk.
			task.onStatusChanged(answered, 200);
			assertEquals(1, restarts.count);
			assertEquals(1, answered.cancelled);
			assertTrue(task.getRequest() instanceof HttpTask);
			assertFalse(file.exists());
		} finally {
			instance.set(null, null);
		}
	}

	@Test
	public void thumbnailsTakeTheStripsItemHeight() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ThumbnailStrip strip = new ThumbnailStrip(activity);
		activity.setContentView(strip);
		// itemHeight is static, so it is set before items are added and reset to 0 in finally.
		ThumbnailStrip.itemHeight = 77;
		try {
			strip.addItems(Arrays.asList(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)));
			// Idling the main looper runs whatever addItems posted before the child's height is
			// read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(77, strip.getChildAt(0).getLayoutParams().height);
		} finally {
			ThumbnailStrip.itemHeight = 0;
		}
	}

	@Test
	public void pageFlipStopsItsThreadWhenRemoved() throws Exception {
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ReportRecord record = new ReportRecord();
		record.resourceDir = "flip.png";
		// Writes a 40 by 20 PNG under each of the two names from StringIndex, at the paths
		// DisplayUtil.getFile gives for the record's resource directory.
		for (String name : new String[] { StringIndex.entry40, StringIndex.entry41 }) {
			try (FileOutputStream out = new FileOutputStream(DisplayUtil.getFile(activity, name, record.resourceDir))) {
				Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		PageFlipView view = new PageFlipView(activity, record);
		activity.setContentView(view);
		shadowOf(Looper.getMainLooper()).idle();
		Field f = PageFlipView.class.getDeclaredField("animationThread");
		f.setAccessible(true);
		// The animation thread is read from its private field and must be running once the view is
		// attached and the looper has idled.
		Thread thread = (Thread) f.get(view);
		assertTrue(thread.isAlive());

		((ViewGroup) view.getParent()).removeView(view);
		// Removing the view from its parent must end the thread; join waits up to five seconds for
		// it.
		thread.join(5000);
		assertFalse(thread.isAlive());
	}
}
