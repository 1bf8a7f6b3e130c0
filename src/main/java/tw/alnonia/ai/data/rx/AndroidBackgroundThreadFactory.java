/*
 * Creates daemon threads named with the prefix plus a per-factory counter. Each task is wrapped in
 * BackgroundPriorityRunnable, so the thread lowers its own priority before running it.
 */
package tw.alnonia.ai.data.rx;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public class AndroidBackgroundThreadFactory implements ThreadFactory {
    // the updater looks the counter field up by its name "b"
    static final AtomicLongFieldUpdater<AndroidBackgroundThreadFactory> counterUpdater = AtomicLongFieldUpdater.newUpdater(AndroidBackgroundThreadFactory.class, "b");
    volatile long b;
    final String namePrefix;

    public AndroidBackgroundThreadFactory(String namePrefix) {
        this.namePrefix = namePrefix;
    }

    @Override
    public Thread newThread(Runnable task) {
        BackgroundPriorityRunnable resultTask = new BackgroundPriorityRunnable(this, task);
        // incrementAndGet returns the new value, so the first thread is named with the prefix plus
        // 1, and concurrent calls get distinct numbers.
        Thread thread = new Thread(resultTask, this.namePrefix + counterUpdater.incrementAndGet(this));
        thread.setDaemon(true);
        return thread;
    }
}
