/*
 * Abstract ErrorlessSubscriber subclass that adds no behaviour of its own.
 */
package tw.alnonia.ai.data.rx;

public abstract class OneshotErrorlessSubscriber<T> extends ErrorlessSubscriber<T> {
}
