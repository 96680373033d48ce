/*
 * Callback that RequestTask.setStatus invokes with the task and its new status whenever the status
 * changes.
 */
package com.jalvorix.bycp.net;

public interface TaskListener {
	void onStatusChanged(RequestTask task, int status);
}
