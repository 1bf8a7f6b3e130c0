package tw.alnonia.ai.ui.android;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands the activity's back presses to registered listeners, the last pushed first.
 */
public class OnBackPressedOwner {
    public interface OnBackPressedListener {
        /**
         * @return true when the back press was consumed.
         */
        boolean onBackPressed();
    }

    private final List<OnBackPressedListener> listeners = new ArrayList<>();

    public void pushListener(OnBackPressedListener listener) {
        listeners.add(listener);
    }

    public void removeListener(OnBackPressedListener listener) {
        listeners.remove(listener);
    }

    /**
     * @return true when a listener consumed the back press.
     */
    public boolean dispatchBackPressed() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i).onBackPressed()) return true;
        }
        return false;
    }
}
