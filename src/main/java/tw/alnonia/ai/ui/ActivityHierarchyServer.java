/*
 * Receives activity lifecycle callbacks for the application. The shared INSTANCE ignores every
 * callback.
 */
package tw.alnonia.ai.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows the activities of the application; {@link #INSTANCE} does nothing.
 */
public interface ActivityHierarchyServer extends Application.ActivityLifecycleCallbacks {
    /**
     * Each callback has an empty body, so this instance can be registered wherever a hierarchy
     * server is required but nothing should be tracked.
     */
    ActivityHierarchyServer INSTANCE = new ActivityHierarchyServer() {
        @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override public void onActivityStarted(Activity activity) {
        }

        @Override public void onActivityResumed(Activity activity) {
        }

        @Override public void onActivityPaused(Activity activity) {
        }

        @Override public void onActivityStopped(Activity activity) {
        }

        @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override public void onActivityDestroyed(Activity activity) {
        }
    };
}
