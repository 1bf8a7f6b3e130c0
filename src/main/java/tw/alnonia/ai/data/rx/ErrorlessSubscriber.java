/*
 * Abstract Subscriber adding no behaviour; subclasses implement all three callbacks.
 */
package tw.alnonia.ai.data.rx;

import rx.Subscriber;

public abstract class ErrorlessSubscriber<T> extends Subscriber<T> {
}
