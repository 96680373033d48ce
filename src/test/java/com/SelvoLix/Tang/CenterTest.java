/*
 * Drives CenterActivity against the shared test server. Each test creates a new member and stores
 * its id as userid in the apps preferences so the activity treats it as the user. It then builds
 * the activity and reaches the ViewPager's fragments through MainFragmentPagerAdapter.getItem.
 * Page 0 holds the photos and the upload form, and page 1 holds the song list and player.
 * Assertions check both the screens and the server's state, using await wherever work runs off the
 * main thread.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.SelvoLix.Tang.adapter.MainFragmentPagerAdapter;
import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.audio.service.Mp3DownloaderService;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iring.entity.Files;
import com.iring.entity.Member;
import com.renvavik.babajiaotangshi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The personal centre with my photos (view, delete, upload) and my songs.
 */
public class CenterTest extends AppTest {

	/** A new member of the server as the user, with one file of its own. */
	private Member user() {
		Member me = server.newMember();
		// commit writes synchronously, unlike apply, so the id is stored before the activity reads
		// it.
		RuntimeEnvironment.getApplication().getSharedPreferences("apps", 0).edit().putInt("userid", me.getId()).commit();
		return me;
	}

	private Fragment page(CenterActivity center, int index) {
		ViewPager pager = center.findViewById(R.id.center_viewPager);
		// Tests read views and arguments from the returned fragment, so they depend on getItem
		// handing back the fragment the pager shows.
		return ((MainFragmentPagerAdapter) pager.getAdapter()).getItem(index);
	}

	@Test
	public void centreShowsTheUserAndSwitchesPages() throws Exception {
		Member me = user();
		CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
		assertEquals("宝宝:" + me.getId(), ((TextView) center.findViewById(R.id.center_head_name)).getText().toString());
		assertEquals("1岁", ((TextView) center.findViewById(R.id.center_head_age)).getText().toString());
		ViewPager pager = center.findViewById(R.id.center_viewPager);
		center.findViewById(R.id.center_song_tv).performClick();
		assertEquals(1, pager.getCurrentItem());
		center.findViewById(R.id.center_phpto_tv).performClick();
		assertEquals(0, pager.getCurrentItem());
		// The song page receives the user id as an argument, so it lists this member's songs.
		assertEquals(me.getId(), page(center, 1).getArguments().getInt("userid"));
	}

	@Test
	public void uploadFormChecksThenPostsAndTheListReloads() throws Exception {
		Member me = user();
		CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
		View photos = page(center, 0).getView();
		GridView grid = ((PullToRefreshGridView) photos.findViewById(R.id.mian_photo_gv)).getRefreshableView();
		photos.findViewById(R.id.myupload).performClick();
		assertEquals(View.VISIBLE, photos.findViewById(R.id.myloadlayout).getVisibility());
		photos.findViewById(R.id.selectpic).performClick();
		// Submitting the picture dialog should start the image picker, which shows up as the next
		// activity with the external images content uri.
		ShadowDialog.getLatestDialog().findViewById(R.id.sumbit).performClick();
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, shadowOf(center).getNextStartedActivity().getData());

		EditText description = photos.findViewById(R.id.editText);
		// The one-character description fails the form check with an error on the field itself.
		// The four-character one below gets past it and reaches the audio check.
		description.setText("春");
		photos.findViewById(R.id.pubbutton).performClick();
		assertEquals("请填写文件描述~", description.getError().toString());

		description.setText("我读春晓");
		photos.findViewById(R.id.pubbutton).performClick();
		assertEquals("请选择音频文件", ShadowToast.getTextOfLatestToast());

		EditText audio = photos.findViewById(R.id.audiourl);
		// The path points into the recordings folder at a file that is not there. The upload fails
		// with a toast asking for a network connection, and the description is kept for a retry.
		audio.setText(new File(Constant.SAVERECOREDDIR, "gone.amr").getPath()); // a recording since deleted
		photos.findViewById(R.id.pubbutton).performClick();
		await(() -> "上传失败，请打开网络链接。".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("我读春晓", description.getText().toString());

		// The picker row drops the twelve leading digits and the .amr extension, so this file
		// shows as 春晓, as checked below.
		File recording = new File(Constant.SAVERECOREDDIR, "202612150930春晓.amr");
		recording.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(recording)) {
			out.write("my reading".getBytes());
		}
		photos.findViewById(R.id.selectaudio).performClick();
		ListView files = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// The adapter may list other files in the folder, so the row is found by searching for the
		// one equal to recording. If the file were missing, the loop would run past the end and
		// throw.
		int row = 0;
		while (!recording.equals(files.getAdapter().getItem(row))) {
			row++;
		}
		// The row view is built from the adapter and then passed to performItemClick, which runs
		// the list's item listener and fills the audio path field.
		View item = files.getAdapter().getView(row, null, files);
		assertEquals("春晓", ((TextView) item.findViewById(R.id.fileData)).getText().toString());
		files.performItemClick(item, row, row);
		assertEquals(recording.getAbsolutePath(), ((EditText) photos.findViewById(R.id.audiourl)).getText().toString());

		photos.findViewById(R.id.pubbutton).performClick();
		await(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast()));
		// The user has only this one file, so get(0) is the upload. Its url combines the upload
		// folder, its id and .amr.
		Files uploaded = server.pageByUser(0, me.getId(), 9, 0).getDatas().get(0);
		assertEquals("我读春晓", uploaded.getName());
		assertEquals("/iringdata/upload/" + uploaded.getId() + ".amr", uploaded.getUrl());
		await(() -> grid.getAdapter().getCount() == 1); // the reload after the upload, before the tab's own
		// Pressing the tab's upload button reloads once more. A count that stays at 1 shows the
		// reload replaces the list and does not append to it.
		photos.findViewById(R.id.upload).performClick();
		await(() -> grid.getAdapter().getCount() == 1);
		assertEquals("我读春晓", ((Files) grid.getAdapter().getItem(0)).getName());
		// Removes the recording so it does not appear in later picker lists.
		recording.delete();
	}

	@Test
	public void myPhotoOpensOrIsDeleted() throws Exception {
		Member me = user();
		// Ten files in all, added oldest first. The grid's first page shows 9, so the first-added
		// file only arrives with the next page.
		Files oldest = server.addFile(0, me.getId(), "我的照片", "", "/iringdata/pics/mine.png");
		for (int i = 0; i < 9; i++) {
			server.addFile(0, me.getId(), "照片" + i, "", "/iringdata/pics/mine.png");
		}
		CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
		PullToRefreshGridView photos = page(center, 0).getView().findViewById(R.id.mian_photo_gv);
		GridView grid = photos.getRefreshableView();
		await(() -> grid.getAdapter().getCount() == 9);
		// Selecting the last of the 9 and idling scrolls the grid to its end, so the pull that
		// follows loads the next page.
		grid.setSelection(8);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		MembersTest.pull(photos, 600, 300);
		await(() -> grid.getAdapter().getCount() == 10);
		// The tenth item is the first file added, so the grid lists newest first.
		assertEquals(oldest.getId(), ((Files) grid.getAdapter().getItem(9)).getId());

		grid.performItemClick(null, 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// The activity starts after background work, so the test waits with peek, which leaves the
		// intent queued for nextActivity to take.
		await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent open = nextActivity();
		assertEquals(InfosActivity.class.getName(), open.getComponent().getClassName());
		assertEquals(me.getId(), ((Member) open.getSerializableExtra("m")).getId());

		// The positive button on the tenth item deletes it on the server. The loop then checks
		// that the oldest id is gone from all 9 remaining files, and the grid shrinks to match.
		grid.performItemClick(null, 9, 9);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		await(() -> server.pageByUser(0, me.getId(), 100, 0).getDatas().size() == 9);
		for (Files left : server.pageByUser(0, me.getId(), 100, 0).getDatas()) {
			assertNotEquals(oldest.getId(), left.getId());
		}
		await(() -> grid.getAdapter().getCount() == 9);
	}

	@Test
	public void mySongsPlayAndDownload() throws Exception {
		Member me = user();
		// b.mp3 is added second, yet row 1 under the header plays it, so this list is also newest
		// first.
		server.addFile(0, me.getId(), "第一首", "/iringdata/mp3/a.mp3", "");
		server.addFile(0, me.getId(), "第二首", "/iringdata/mp3/b.mp3", "");
		CenterActivity center = Robolectric.buildActivity(CenterActivity.class).setup().get();
		View songs = page(center, 1).getView();
		ListView list = ((PullToRefreshListView) songs.findViewById(R.id.main_song_lv)).getRefreshableView();
		await(() -> list.getAdapter().getCount() == 3); // the header and two songs

		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		assertEquals(View.VISIBLE, songs.findViewById(R.id.main_song_control).getVisibility());
		// The player is read from the fragment's myMediaPlayer field through PoemsTest.field,
		// since the test cannot reach it any other way.
		android.media.MediaPlayer mp = (android.media.MediaPlayer) PoemsTest.field(page(center, 1), "myMediaPlayer");
		assertEquals(DataSource.toDataSource(center, android.net.Uri.parse(Constant.mp3server + "/iringdata/mp3/b.mp3")),
				shadowOf(mp).getDataSource());

		// The pause button appears once playback starts, which needs no delay because AppTest sets
		// a preparation delay of zero.
		await(() -> songs.findViewById(R.id.music_pause_btn).getVisibility() == View.VISIBLE);
		// 20000 ms lies inside the 65000 ms duration AppTest gives every source, so the seek lands
		// exactly there.
		WallFragmentsTest.drag((android.widget.SeekBar) songs.findViewById(R.id.music_seekbar), 20000);
		assertEquals(20000, mp.getCurrentPosition());

		// The count is read before the click, so the wait below can check that it rises by exactly
		// one. With a page size of 1, get(0) is the newest file, the one playing.
		int downloads = server.getDownloads(server.pageByUser(0, me.getId(), 1, 0).getDatas().get(0).getId());
		songs.findViewById(R.id.music_download).performClick();
		Intent save = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		// Saving starts Mp3DownloaderService with a filename under Tangshi named after the song
		// title, together with the full url.
		assertEquals(Mp3DownloaderService.class.getName(), save.getComponent().getClassName());
		assertTrue(save.getStringExtra("filename").endsWith("/Tangshi/第二首.mp3"));
		assertEquals(Constant.mp3server + "/iringdata/mp3/b.mp3", save.getStringExtra("url"));
		await(() -> server.getDownloads(server.pageByUser(0, me.getId(), 1, 0).getDatas().get(0).getId()) == downloads + 1);

		// forward plays the next song, and its time blinks once a second while paused
		songs.findViewById(R.id.music_forward_btn).performClick();
		// The field is read again after forward and not reused from mp, because the checks that
		// follow are on this player's data source.
		MediaPlayer next = (MediaPlayer) PoemsTest.field(page(center, 1), "myMediaPlayer");
		assertEquals(DataSource.toDataSource(center, Uri.parse(Constant.mp3server + "/iringdata/mp3/a.mp3")), shadowOf(next).getDataSource());
		await(() -> songs.findViewById(R.id.music_pause_btn).getVisibility() == View.VISIBLE);
		songs.findViewById(R.id.music_pause_btn).performClick();
		View now = songs.findViewById(R.id.nowTime);
		int shown = now.getVisibility();
		// idleFor advances the looper clock by one second, so a delayed post fires and the time
		// view's visibility flips.
		idleFor(1000);
		assertNotEquals(shown, now.getVisibility());
		songs.findViewById(R.id.music_download).performClick();
		// Saving now names the file after the current song, 第一首.
		assertTrue(nextService().getStringExtra("filename").endsWith("/Tangshi/第一首.mp3"));

		// back plays the song before, from its saved copy
		File saved = new File(Constant.SAVEDIR + "第二首.mp3");
		// An empty file named after the song under SAVEDIR is enough for back to play the local
		// copy and not the server url.
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		// The finally block removes the placeholder even when an assertion fails, so no later test
		// finds a saved copy.
		try {
			songs.findViewById(R.id.music_back_btn).performClick();
			MediaPlayer back = (MediaPlayer) PoemsTest.field(page(center, 1), "myMediaPlayer");
			assertEquals(DataSource.toDataSource(center, Uri.parse("file://" + saved)), shadowOf(back).getDataSource());

			// after a playback error the song can still be saved
			shadowOf(back).invokeErrorListener(1, 0);
			songs.findViewById(R.id.music_download).performClick();
			// nextService takes the queued intent, so each check reads the service started by the
			// click just before it.
			assertTrue(nextService().getStringExtra("filename").endsWith("/Tangshi/第二首.mp3"));
		} finally {
			saved.delete();
		}
	}
}
