/*
 * Hosts PhotoFragment and SongsFragment in a plain FragmentActivity and checks what they show
 * against the test server's newest files. drag, which MembersTest also uses, calls a seek bar's
 * listener the way a user's drag would, then idles the main looper so any work the listener posted
 * runs.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.SelvoLix.Tang.fragment.PhotoFragment;
import com.SelvoLix.Tang.fragment.SongsFragment;
import com.SelvoLix.Tang.utils.Constant;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.iring.entity.Files;
import com.renvavik.babajiaotangshi.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.util.List;

/**
 * The newest songs and photos of all members, in fragments that a host may show.
 */
public class WallFragmentsTest extends AppTest {

	/**
	 * executePendingTransactions runs the commit at once, so getView is non-null by the time it is
	 * returned.
	 */
	private static View host(Fragment fragment) {
		FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
		activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
		activity.getSupportFragmentManager().executePendingTransactions();
		return fragment.getView();
	}

	/** Drags the bar as a user would: the listener hears a change from the user. */
	static void drag(SeekBar bar, int progress) throws Exception {
		// The listener field is private to SeekBar, so it is read by reflection and called with
		// fromUser set to true, as a real drag would.
		java.lang.reflect.Field f = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
		f.setAccessible(true);
		((SeekBar.OnSeekBarChangeListener) f.get(bar)).onProgressChanged(bar, progress, true);
		shadowOf(android.os.Looper.getMainLooper()).idle();
	}

	@Test
	public void photosShowEachMemberAndAge() throws Exception {
		View view = host(new PhotoFragment());
		GridView grid = ((PullToRefreshGridView) view.findViewById(R.id.mian_photo_gv)).getRefreshableView();
		await(() -> grid.getAdapter().getCount() > 0);
		Files newest = server.pageByAllNew(1, 1, 0).getDatas().get(0);
		View row = grid.getAdapter().getView(0, null, grid);
		// The member's name and age are joined by two tabs, and a fixed line follows after a
		// newline.
		assertEquals(newest.getMembername() + "\t\t" + newest.getAge() + "岁\n我可爱吧~~~~~",
				((TextView) row.findViewById(R.id.photo_name_tv)).getText().toString());
	}

	@Test
	public void songsPlayAndTheBarSeeks() throws Exception {
		SongsFragment fragment = new SongsFragment();
		View view = host(fragment);
		ListView list = ((PullToRefreshListView) view.findViewById(R.id.main_song_lv)).getRefreshableView();
		await(() -> list.getAdapter().getCount() == 6); // the header and five songs
		// Position 1 is the first song; position 0 is the header.
		list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
		await(() -> view.findViewById(R.id.music_pause_btn).getVisibility() == View.VISIBLE);
		MediaPlayer mp = (MediaPlayer) PoemsTest.field(fragment, "myMediaPlayer");
		drag((SeekBar) view.findViewById(R.id.music_seekbar), 30000);
		// The player's position equals the dragged progress, read in milliseconds.
		assertEquals(30000, mp.getCurrentPosition());

		// forward plays the next song; back the one before, from its saved copy
		List<Files> newest = server.pageByAllNew(0, 5, 0).getDatas();
		// Forward from the first song streams newest.get(1) from Constant.mp3server plus its url.
		view.findViewById(R.id.music_forward_btn).performClick();
		MediaPlayer next = (MediaPlayer) PoemsTest.field(fragment, "myMediaPlayer");
		assertEquals(DataSource.toDataSource(view.getContext(), Uri.parse(Constant.mp3server + newest.get(1).getUrl())),
				shadowOf(next).getDataSource());
		// Songs here are saved under their name alone, with no id.
		File saved = new File(Constant.SAVEDIR + newest.get(0).getName() + ".mp3");
		saved.getParentFile().mkdirs();
		saved.createNewFile();
		try {
			view.findViewById(R.id.music_back_btn).performClick();
			MediaPlayer back = (MediaPlayer) PoemsTest.field(fragment, "myMediaPlayer");
			assertEquals(DataSource.toDataSource(view.getContext(), Uri.parse("file://" + saved)), shadowOf(back).getDataSource());

			// after a playback error the song can still be saved
			shadowOf(back).invokeErrorListener(1, 0);
			view.findViewById(R.id.music_download).performClick();
			assertTrue(nextService().getStringExtra("filename").endsWith("/Tangshi/" + newest.get(0).getName() + ".mp3"));
		} finally {
			saved.delete();
		}
	}
}
