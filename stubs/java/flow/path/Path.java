// Stand-in for Square Flow-path 0.12 (not served by any registry), written from the app's callers.
package flow.path;

import android.content.Context;

/**
 * A screen. The container that shows a screen's view gives the view a context whose
 * getSystemService(Path.class.getName()) answers this path.
 */
public abstract class Path {
    public static <T extends Path> T get(Context context) {
        @SuppressWarnings("unchecked") T path = (T) context.getSystemService(Path.class.getName());
        return path;
    }
}
