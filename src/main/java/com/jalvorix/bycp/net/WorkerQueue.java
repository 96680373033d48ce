/*
 * A thread-safe task queue that starts a QueueDrainer thread whenever a task is added and no
 * drainer is set. add is routed through enqueue, so both entry points start the drainer.
 */
package com.jalvorix.bycp.net;

import java.util.Iterator;
import java.util.Random;
import java.util.concurrent.ConcurrentLinkedQueue;

class WorkerQueue extends ConcurrentLinkedQueue {

	/**
	 * Set by enqueue and cleared by QueueDrainer.run; while it is null, the next enqueue starts a
	 * new thread.
	 */
	Thread drainer;
	final TaskDispatcher dispatcher;
	private int tag;

	public WorkerQueue(TaskDispatcher dispatcher) {
		this.tag = new Random().nextInt();
		this.dispatcher = dispatcher;
	}

	/**
	 * Drops tasks whose status is -3; ConcurrentLinkedQueue's iterator allows remove while other
	 * threads use the queue.
	 */
	public void removeFinished() {
		Iterator i = this.iterator();
		while (i.hasNext()) {
			final RequestTask task = (RequestTask) i.next();
			if (task.getStatus() == -3) {
				i.remove();
			}
		}
	}

	public boolean enqueue(RequestTask object) {
		boolean enqueued = super.add(object);
		if (enqueued) {
			if (drainer == null) {
				drainer = new QueueDrainer(this);
				drainer.start();
			}
		}
		return enqueued;
	}

	@Override
	public boolean add(Object object) {
		return enqueue((RequestTask) object);
	}

	@Override
	public String toString() {
		// The random tag from the constructor tells queues apart when they are printed.
		return QueueConstants.decodedData + tag;
	}
}
