// Stand-in for DBFlow 3.0 (not served by any registry), written from the app's callers.
package com.raizlabs.android.dbflow.structure;

/** A row object that stores itself through its table's ModelAdapter. */
public interface Model {
    void save();

    void delete();

    void update();

    void insert();

    boolean exists();
}
