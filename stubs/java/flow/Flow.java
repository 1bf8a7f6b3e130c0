// Stand-in for Square Flow 0.12 (not served by any registry), written from the app's callers.
package flow;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.Queue;

/** Holds the history of screens and hands every change to the dispatcher, one at a time. */
public final class Flow {
    static final String SERVICE = Flow.class.getName();

    public enum Direction { FORWARD, BACKWARD, REPLACE }

    public interface Dispatcher {
        void dispatch(Traversal traversal, TraversalCallback callback);
    }

    public interface TraversalCallback {
        void onTraversalCompleted();
    }

    public static final class Traversal {
        /** Null for the first traversal a dispatcher gets. */
        public final History origin;
        public final History destination;
        public final Direction direction;

        Traversal(History origin, History destination, Direction direction) {
            this.origin = origin;
            this.destination = destination;
            this.direction = direction;
        }
    }

    private History history;
    private Dispatcher dispatcher;
    private boolean dispatching;
    private final Queue<Traversal> pending = new ArrayDeque<>();

    Flow(History history) {
        this.history = history;
    }

    /** The flow of the activity that the context belongs to. */
    public static Flow get(Context context) {
        return (Flow) context.getSystemService(SERVICE);
    }

    public History getHistory() {
        return history;
    }

    /** Goes back to the screen when the history holds an equal one, else pushes it. */
    public void set(Object screen) {
        History.Builder builder = history.buildUpon();
        int index = builder.entries.lastIndexOf(screen);
        if (index >= 0) {
            while (builder.entries.size() > index + 1) builder.pop();
            setHistory(builder.build(), Direction.BACKWARD);
        } else {
            setHistory(builder.push(screen).build(), Direction.FORWARD);
        }
    }

    public void setHistory(History newHistory, Direction direction) {
        pending.add(new Traversal(null, newHistory, direction));
        next();
    }

    /** False when only one screen is left. */
    public boolean goBack() {
        History.Builder builder = (pending.isEmpty() ? history : lastPending()).buildUpon();
        if (builder.entries.size() <= 1) return false;
        builder.pop();
        setHistory(builder.build(), Direction.BACKWARD);
        return true;
    }

    void setDispatcher(Dispatcher dispatcher) {
        this.dispatcher = dispatcher;
        if (pending.isEmpty() && !dispatching) {
            // The new dispatcher first shows what the history holds now.
            pending.add(new Traversal(null, history, Direction.REPLACE));
        }
        next();
    }

    void removeDispatcher(Dispatcher dispatcher) {
        if (this.dispatcher == dispatcher) this.dispatcher = null;
    }

    private History lastPending() {
        History last = null;
        for (Traversal t : pending) last = t.destination;
        return last;
    }

    private void next() {
        if (dispatching || dispatcher == null || pending.isEmpty()) return;
        Traversal queued = pending.remove();
        final Traversal traversal = new Traversal(history, queued.destination, queued.direction);
        history = traversal.destination;
        dispatching = true;
        dispatcher.dispatch(traversal, new TraversalCallback() {
            boolean done;

            @Override public void onTraversalCompleted() {
                if (done) return;
                done = true;
                dispatching = false;
                next();
            }
        });
    }
}
