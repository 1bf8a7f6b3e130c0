/*
 * Holds the retry limit, the delay in milliseconds and an attempt count, and uses
 * RetryDelayFunction to turn an observable of errors into one of retry signals.
 */
package tw.alnonia.ai.data.rx;

import rx.Observable;
import rx.functions.Func1;

public class RetryWithDelay implements Func1 {
    final int maxAttempts;
    final int delayMillis;
    /**
     * Starts at 0 and is never reset, so the limit covers every error this instance handles.
     */
    int attempts;

    public RetryWithDelay(int maxAttempts, int delayMillis) {
        this.maxAttempts = maxAttempts;
        this.delayMillis = delayMillis;
    }

    public Observable<?> retryOnError(Observable<? extends Throwable> errorObservable) {
        return errorObservable.flatMap(new RetryDelayFunction(this));
    }

    /**
     * Returning true lets every error type be retried; a subclass override can refuse some.
     */
    public boolean shouldRetry(Throwable error) {
        return true;
    }

    @Override
    public Object call(Object errors) {
        return this.retryOnError((Observable)errors);
    }
}
