/*
 * Maps each error from an error stream to one of two results: a timer that fires after the owner's
 * delay, or the error itself. Attempts are counted in the owner's shared field.
 */
package tw.alnonia.ai.data.rx;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

class RetryDelayFunction implements Func1 {
    final RetryWithDelay owner;

    RetryDelayFunction(RetryWithDelay owner) {
        this.owner = owner;
    }

    public Observable<?> nextDelay(Throwable cause) {
        Observable result;
        // With maxAttempts 3, the first three errors each get a timer and the fourth is
        // re-emitted; an error refused by shouldRetry never uses up an attempt.
        if(this.owner.shouldRetry(cause) && this.owner.attempts < this.owner.maxAttempts) {
            ++this.owner.attempts;
            result = Observable.timer(this.owner.delayMillis, TimeUnit.MILLISECONDS);
        } else {
            result = Observable.error(cause);
        }

        return result;
    }

    @Override
    public Object call(Object error) {
        return this.nextDelay((Throwable)error);
    }
}
