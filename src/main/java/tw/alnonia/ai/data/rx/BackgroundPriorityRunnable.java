/*
 * Wraps a task so that it runs only after the current thread's priority has been lowered.
 */
package tw.alnonia.ai.data.rx;

import android.os.Process;

class BackgroundPriorityRunnable implements Runnable {
    final AndroidBackgroundThreadFactory factory;
    final Runnable task;

    BackgroundPriorityRunnable(AndroidBackgroundThreadFactory factory, Runnable task) {
        this.factory = factory;
        this.task = task;
    }

    @Override
    public void run() {
        // background priority; fall back to the lowest Java priority
        try {
            Process.setThreadPriority(10);
        } catch (Exception e) {
            Thread.currentThread().setPriority(1);
        }

        // The task runs whether the Android priority call succeeded or the Java fallback was used.
        this.task.run();
    }
}
