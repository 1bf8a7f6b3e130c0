/*
 * Observer whose callbacks all do nothing, so values, errors and completion are dropped.
 */
package tw.alnonia.ai.data.rx;

import rx.Observer;

public class EmptyObserver<T> implements Observer<T> {
    public EmptyObserver() {
    }

    @Override
    public void onNext(T value) {
    }

    @Override
    public void onError(Throwable error) {
    }

    @Override
    public void onCompleted() {
    }
}
