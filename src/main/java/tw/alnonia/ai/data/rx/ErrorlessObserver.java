/*
 * Abstract observer that ignores errors; subclasses supply onNext and onCompleted.
 */
package tw.alnonia.ai.data.rx;

import rx.Observer;

public abstract class ErrorlessObserver<T> implements Observer<T> {
    public ErrorlessObserver() {
    }

    @Override
    public void onError(Throwable error) {
    }
}
