/*
 * Creates a fixed number of NewThreadWorkers up front and hands them out in rotation.
 */
package tw.alnonia.ai.data.rx;

import java.util.concurrent.ThreadFactory;

import rx.internal.schedulers.NewThreadWorker;

public class FixedSchedulerPool {
    private final NewThreadWorker[] workers;
    private final int size;
    private long counter;

    public FixedSchedulerPool(int size, ThreadFactory factory) {
        this.size = size;
        this.workers = new NewThreadWorker[size];

        for(int i = 0; i < size; ++i) {
            this.workers[i] = new NewThreadWorker(factory);
        }
        counter = 0;
    }

    public NewThreadWorker nextWorker() {
        // The counter modulo size picks the slot: with size 3, calls return workers 0, 1, 2, 0 and
        // so on. Size must be positive, or the modulo throws ArithmeticException.
        return this.workers[(int)(counter++ % (long)size)];
    }
}
