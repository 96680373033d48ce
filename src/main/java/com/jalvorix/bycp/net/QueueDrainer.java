/*
 * A thread that drains one WorkerQueue by peeking the head task and running it through the
 * dispatcher. It exits, clearing the queue's drainer field, once the queue is empty.
 */
package com.jalvorix.bycp.net;

class QueueDrainer extends Thread {
	final WorkerQueue queue;

	QueueDrainer(WorkerQueue queue) {
		this.queue = queue;
	}

	@Override
	public void run() {
		int failures = 0;
		while (true) {
			final RequestTask task = (RequestTask) queue.peek();
			if (task != null) {
				// only idle tasks are executed; others count as unhandled until dropped
				boolean handled = task.getStatus() != -1 ? false : queue.dispatcher
						.executeTask(task);
				// A task is polled after one successful pass or three unhandled passes. A failed
				// execute leaves status -3 or -4, so the second and third passes skip execution
				// and only count up.
				if (handled || failures > 1) {
					queue.poll();
					failures = 0;
				} else {
					failures++;
				}
			} else {
				queue.drainer = null;
				return;
			}
		}
	}
}
