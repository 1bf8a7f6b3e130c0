/*
 * Passes the activity's permission results down a stack of listeners, newest first, until one of
 * them reports that it handled the result.
 */
package tw.alnonia.ai.ui.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the activity's permission results to registered listeners, the last pushed first.
 */
public class OnRequestPermissionsResultOwner {
    public interface OnRequestPermissionsListener {
        /**
         * @return true when the result was handled.
         */
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    /**
     * The list is kept in push order, so its last entry is the most recently pushed listener.
     */
    private final List<OnRequestPermissionsListener> listeners = new ArrayList<>();

    public void pushListener(OnRequestPermissionsListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnRequestPermissionsListener listener) {
        // List.remove takes out only the first equal entry, so a listener pushed twice stays
        // registered once.
        listeners.remove(listener);
    }

    public boolean dispatchPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Iterating from the end gives the newest listener the first chance. The loop stops at the
        // first listener that returns true, so older listeners never see that result.
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return true;
            }
        }
        // Returning false, including when no listener is registered, tells the caller that nobody
        // handled the result.
        return false;
    }
}
