/*
 * A lazily created, process-wide instance keeps DownloadTask objects in a list and sends their
 * requests to one TaskDispatcher. Lookups differ: addTask and findTask use equals, so an equal but
 * distinct object finds the kept one, while isTracked checks identity. List access is synchronized
 * on the instance, while refreshTask only submits.
 */
package com.jalvorix.bycp.download;

import android.content.Context;

import com.jalvorix.bycp.net.TaskDispatcher;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the download tasks it is given and runs their requests on a dispatcher.
 */
public class DownloadManager {
	private static DownloadManager instance;

	public Context context;
	private final List<DownloadTask> tasks = new ArrayList<DownloadTask>();
	private final TaskDispatcher dispatcher = new TaskDispatcher();

	public static synchronized DownloadManager getInstance() {
		if (instance == null) {
			instance = new DownloadManager();
		}
		return instance;
	}

	/** Keeps the task and runs its request. */
	public synchronized void addTask(DownloadTask task) {
		// An equal task already kept is not added again, but this task's request is still
		// submitted, so adding twice runs two requests.
		if (!tasks.contains(task)) {
			tasks.add(task);
		}
		dispatcher.submit(task.getRequest());
	}

	/** The kept task equal to this one (same url and file), or null. */
	public synchronized DownloadTask findTask(DownloadTask task) {
		int index = tasks.indexOf(task);
		return index < 0 ? null : tasks.get(index);
	}

	/** True when this very task is kept. */
	public synchronized boolean isTracked(DownloadTask task) {
		for (DownloadTask kept : tasks) {
			if (kept == task) {
				return true;
			}
		}
		return false;
	}

	/** Runs the task's new request after a restart. */
	public void refreshTask(DownloadTask task) {
		dispatcher.submit(task.getRequest());
	}

	/** Nothing is stored beyond this run. */
	public void updateTaskRecord(DownloadTask task) {
	}

	/** Forgets the task and deletes its partial file. */
	public synchronized void removeAndDelete(DownloadTask task) {
		tasks.remove(task);
		// The deleted path is the task file's absolute path with EncodedKeysM.keyM2 appended, not
		// the task file itself.
		new File(task.getFile().getAbsolutePath() + EncodedKeysM.keyM2).delete();
	}

	/** Finished tasks are kept. */
	public boolean isReady() {
		return false;
	}

	/** Failed tasks are kept. */
	public boolean isLoaded() {
		return false;
	}
}
