// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.runtime;

/** Only the nested converter type is used: each generated *_Table holds one. */
public abstract class BaseContentProvider {

    public interface PropertyConverter {
    }
}
