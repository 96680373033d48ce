/*
 * Hands tasks to a pool of WorkerQueues, each drained by its own thread, or runs them on the
 * caller's thread when synchronous is set. The constructor ensures one queue. submit resets each
 * task to idle and then picks the queue with the fewest pending tasks.
 */
package com.jalvorix.bycp.net;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TaskDispatcher {

	private boolean synchronous = false;
	private List workers = new ArrayList();

	public TaskDispatcher() {
		ensureWorkers(1);
	}

	/**
	 * Each queue is pruned of failed tasks before its size is compared. A tie keeps the earlier
	 * queue, since only a strictly smaller size replaces the current pick. With no queues it
	 * returns null, and submit then drops the task.
	 */
	private WorkerQueue findLeastLoadedQueue() {
		WorkerQueue queue = null;
		Iterator q = workers.iterator();
		while (q.hasNext()) {
			WorkerQueue temp = (WorkerQueue) q.next();
			temp.removeFinished();
			if (queue != null) {
				queue = temp.size() < queue.size() ? temp : queue;
			} else {
				queue = temp;
			}
		}
		return queue;
	}

	final boolean executeTask(RequestTask task) {
		return task.execute();
	}

	/**
	 * Only grows the pool: a count at or below the current size adds nothing.
	 */
	public void ensureWorkers(int count) {
		if (workers.size() < count) {
			int needed = count - workers.size();
			for (int i = 0; i < needed; i++) {
				WorkerQueue q = new WorkerQueue(this);
				workers.add(q);
			}
		}
	}

	public void submit(RequestTask task) {
		// Change the task status
		task.setStatus(-1);
		if (this.synchronous) {
			// Synchronous dispatch
			executeTask(task);
		} else { // Submit on worker threads
			final WorkerQueue worker = findLeastLoadedQueue();
			if (worker != null)
				worker.enqueue(task);
		}
	}
}
