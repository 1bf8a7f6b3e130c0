// Stand-in for Square Flow 0.12 (not served by any registry), written from the app's callers.
package flow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** An immutable stack of screens; the last pushed is the top. */
public final class History {
    final List<Object> entries;

    History(List<Object> entries) {
        if (entries.isEmpty()) throw new IllegalArgumentException("History may not be empty");
        this.entries = Collections.unmodifiableList(new ArrayList<>(entries));
    }

    public static Builder emptyBuilder() {
        return new Builder(new ArrayList<>());
    }

    public static History single(Object screen) {
        return emptyBuilder().push(screen).build();
    }

    public <T> T top() {
        @SuppressWarnings("unchecked") T top = (T) entries.get(entries.size() - 1);
        return top;
    }

    public int size() {
        return entries.size();
    }

    Builder buildUpon() {
        return new Builder(new ArrayList<>(entries));
    }

    @Override public String toString() {
        return entries.toString();
    }

    public static final class Builder {
        final List<Object> entries;

        Builder(List<Object> entries) {
            this.entries = entries;
        }

        public Builder push(Object screen) {
            entries.add(screen);
            return this;
        }

        Object pop() {
            return entries.remove(entries.size() - 1);
        }

        public History build() {
            return new History(entries);
        }
    }
}
