/*
 * Abstract observer that ignores completion; subclasses supply onNext and onError.
 */
package tw.alnonia.ai.data.rx;

import rx.Observer;

public abstract class OneshotObserver<T> implements Observer<T> {
    public OneshotObserver() {
    }

    @Override
    public void onCompleted() {
    }
}
