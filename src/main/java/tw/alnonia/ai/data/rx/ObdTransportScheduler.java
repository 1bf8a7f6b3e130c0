/*
 * Scheduler backed by a pool of 22 background daemon threads; each createWorker call wraps the
 * next pooled thread in a new EventLoopWorker.
 */
package tw.alnonia.ai.data.rx;

import java.util.concurrent.ThreadFactory;

import rx.Scheduler;

public class ObdTransportScheduler extends Scheduler {
    private static final AndroidBackgroundThreadFactory threadFactory = new AndroidBackgroundThreadFactory("ObdTransportScheduler-");
    private static final ObdTransportScheduler instance = new ObdTransportScheduler(22, threadFactory);
    private final FixedSchedulerPool pool;

    private ObdTransportScheduler(int coreThreads, ThreadFactory threadFactory) {
        this.pool = new FixedSchedulerPool(coreThreads, threadFactory);
    }

    @Override
    public Scheduler.Worker createWorker() {
        // Workers created 22 calls apart share one NewThreadWorker and so run their actions on one
        // thread.
        return new EventLoopWorker(pool.nextWorker());
    }
}
