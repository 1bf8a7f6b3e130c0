/*
 * Abstract observer with no-op onNext and onCompleted; subclasses supply only onError.
 */
package tw.alnonia.ai.data.rx;

import rx.Observer;

public abstract class ErrorObserver<T> implements Observer<T> {
    public ErrorObserver() {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onCompleted() {
    }
}
