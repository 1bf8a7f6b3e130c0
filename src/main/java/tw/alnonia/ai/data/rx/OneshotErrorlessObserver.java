/*
 * Abstract observer ignoring errors and completion; subclasses supply only onNext.
 */
package tw.alnonia.ai.data.rx;

public abstract class OneshotErrorlessObserver<T> extends ErrorlessObserver<T> {
    public OneshotErrorlessObserver() {
    }

    @Override
    public void onCompleted() {
    }
}
