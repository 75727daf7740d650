package com.bytedance.ads.support;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * Runs its tasks one at a time on an underlying dispatcher: a single AdActionRunnable worker
 * drains the queue and hands back to the dispatcher every 16 tasks.
 */
public final class LimitedTaskDispatcher extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger runningWorkers = new AtomicInteger();

    public LimitedTaskDispatcher(CoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (runningWorkers.compareAndSet(0, 1)) {
            Runnable first = nextTask();
            if (first != null) {
                dispatcher.dispatch(this, new AdActionRunnable(first, this, -1));
            }
        }
    }

    /** The next queued task, or null after releasing the worker when the queue is empty. */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            runningWorkers.set(0);
            if (queue.isEmpty() || !runningWorkers.compareAndSet(0, 1)) {
                return null;
            }
        }
    }
}
