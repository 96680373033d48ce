/*
 * Both methods receive the task itself, so a single listener can follow several downloads.
 */
package com.jalvorix.bycp.download;

/**
 * Told of a download's progress (bytes written) and of its state changes.
 */
public interface TaskListener {
	void notifyLongChanged(DownloadTask task, long bytes);

	void notifyIntChanged(DownloadTask task, int state);
}
