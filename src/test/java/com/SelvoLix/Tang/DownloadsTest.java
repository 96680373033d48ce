/*
 * Drives the two download services through intents built by save, then checks the files they write
 * under Constant.SAVEDIR and the download count the test server keeps for a file id. The service
 * tests delete what they saved, so a later test does not find a copy already there.
 */
package com.SelvoLix.Tang;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.SelvoLix.Tang.utils.Constant;
import com.baoyi.audio.service.DownloadService;
import com.baoyi.audio.service.Mp3DownloaderService;
import com.baoyi.audio.task.DownTask;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * Saving an mp3 into the save folder, and telling the server of a download.
 */
public class DownloadsTest extends AppTest {

	/**
	 * Both services take the action "add_to_download" and the source in "url". The destination is
	 * passed under a key the caller chooses: DownloadService is given a bare name, and
	 * Mp3DownloaderService a full file path.
	 */
	private static Intent save(Class<?> service, String key, String value, String url) {
		return new Intent(RuntimeEnvironment.getApplication(), service).setAction("add_to_download")
				.putExtra(key, value).putExtra("url", url);
	}

	@Test
	public void savesByNameIntoTheSaveFolder() throws Exception {
		File target = new File(Constant.SAVEDIR + "春晓.mp3");
		run(save(DownloadService.class, "name", "春晓", Constant.mp3server + "/iringdata/mp3/poem2.mp3"));
		await(target::exists);
		// 417 * 38 = 15846 bytes, the expected full length of the saved copy.
		assertEquals(417 * 38, target.length());
		// No ".temp" file may remain beside the finished one.
		assertFalse(new File(target.getPath() + ".temp").exists());
		target.delete();
	}

	@Test
	public void savesToAGivenPathAndLeavesNothingOnAFailedDownload() throws Exception {
		File target = new File(Constant.SAVEDIR, "sub/file.mp3");
		run(save(Mp3DownloaderService.class, "filename", target.getPath(), Constant.mp3server + "/iringdata/mp3/x.mp3"));
		await(target::exists);
		target.delete();

		File missing = new File(Constant.SAVEDIR, "missing.mp3");
		// Calls the static download directly. For a URL the server does not have, it must return
		// false and leave neither the target nor its ".temp" sibling behind.
		assertFalse(Mp3DownloaderService.download(Constant.mp3server + "/iringdata/none.txt", missing));
		assertFalse(missing.exists());
		assertFalse(new File(missing.getPath() + ".temp").exists());
	}

	@Test
	public void downTaskCountsTheDownloadOnTheServer() throws Exception {
		int before = server.getDownloads(103);
		new DownTask().execute(103);
		// The count read before the call is the baseline, so the test holds whatever earlier runs
		// left on the server. Exactly one increment is awaited for id 103.
		await(() -> server.getDownloads(103) == before + 1);
	}
}
