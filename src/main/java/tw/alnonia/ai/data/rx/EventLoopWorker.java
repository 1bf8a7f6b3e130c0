/*
 * Scheduler worker that runs actions on a shared NewThreadWorker and tracks them in its own
 * CompositeSubscription. Unsubscribing this worker therefore cancels only the actions it
 * scheduled. After that, schedule returns an already-unsubscribed subscription without running
 * anything.
 */
package tw.alnonia.ai.data.rx;

import java.util.concurrent.TimeUnit;

import rx.Scheduler;
import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.NewThreadWorker;
import rx.internal.schedulers.ScheduledAction;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public class EventLoopWorker extends Scheduler.Worker {
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final NewThreadWorker worker;

    public EventLoopWorker(NewThreadWorker worker) {
        this.worker = worker;
    }

    @Override
    public Subscription schedule(Action0 action) {
        return this.schedule(action, 0L, null);
    }

    @Override
    public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
        Subscription subscription;
        if(this.subscriptions.isUnsubscribed()) {
            subscription = Subscriptions.unsubscribed();
        } else {
            ScheduledAction scheduled = this.worker.scheduleActual(action, delayTime, unit);
            this.subscriptions.add(scheduled);
            // addParent lets each action remove itself from the composite when it completes or is
            // cancelled, so finished actions do not pile up there.
            scheduled.addParent(this.subscriptions);
            subscription = scheduled;
        }

        return subscription;
    }

    @Override
    public void unsubscribe() {
        // Cancels every tracked action but leaves the underlying NewThreadWorker running, since
        // other workers may share it.
        this.subscriptions.unsubscribe();
    }

    @Override
    public boolean isUnsubscribed() {
        return this.subscriptions.isUnsubscribed();
    }
}
