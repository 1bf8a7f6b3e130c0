// Stand-in for Square Flow 0.12 (not served by any registry), written from the app's callers.
package flow;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/** Ties a flow to an activity's life cycle. */
public final class FlowDelegate {
    static final String HISTORY_KEY = FlowDelegate.class.getName() + ".HISTORY";

    /** What an activity hands over to its next instance on a configuration change. */
    public static final class NonConfigurationInstance {
        final Flow flow;

        NonConfigurationInstance(Flow flow) {
            this.flow = flow;
        }
    }

    private final Flow flow;
    private final StateParceler parceler;
    private final Flow.Dispatcher dispatcher;

    private FlowDelegate(Flow flow, StateParceler parceler, Flow.Dispatcher dispatcher) {
        this.flow = flow;
        this.parceler = parceler;
        this.dispatcher = dispatcher;
    }

    public static FlowDelegate onCreate(NonConfigurationInstance nonConfig, Intent intent,
            Bundle savedInstanceState, StateParceler parceler, History defaultHistory,
            Flow.Dispatcher dispatcher) {
        Flow flow;
        if (nonConfig != null) {
            flow = nonConfig.flow;
        } else {
            History history = load(savedInstanceState, parceler);
            if (history == null && intent != null) history = load(intent.getExtras(), parceler);
            flow = new Flow(history != null ? history : defaultHistory);
        }
        return new FlowDelegate(flow, parceler, dispatcher);
    }

    private static History load(Bundle bundle, StateParceler parceler) {
        if (bundle == null || !bundle.containsKey(HISTORY_KEY)) return null;
        List<Parcelable> saved = bundle.getParcelableArrayList(HISTORY_KEY);
        History.Builder builder = History.emptyBuilder();
        for (Parcelable p : saved) builder.push(parceler.unwrap(p));
        return builder.build();
    }

    public void onNewIntent(Intent intent) {
        History history = load(intent.getExtras(), parceler);
        if (history != null) flow.setHistory(history, Flow.Direction.REPLACE);
    }

    public void onResume() {
        flow.setDispatcher(dispatcher);
    }

    public void onPause() {
        flow.removeDispatcher(dispatcher);
    }

    public NonConfigurationInstance onRetainNonConfigurationInstance() {
        return new NonConfigurationInstance(flow);
    }

    public void onSaveInstanceState(Bundle outState) {
        ArrayList<Parcelable> saved = new ArrayList<>();
        for (Object screen : flow.getHistory().entries) saved.add(parceler.wrap(screen));
        outState.putParcelableArrayList(HISTORY_KEY, saved);
    }

    /** True when the flow went back a screen. */
    public boolean onBackPressed() {
        return flow.goBack();
    }

    public Object getSystemService(String name) {
        return Flow.SERVICE.equals(name) ? flow : null;
    }
}
