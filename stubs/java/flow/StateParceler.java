// Stand-in for Square Flow 0.12 (not served by any registry), written from the app's callers.
package flow;

import android.os.Parcelable;

/** Turns screens into parcelables and back, so the history survives a saved instance state. */
public interface StateParceler {
    Parcelable wrap(Object instance);

    Object unwrap(Parcelable parcelable);
}
