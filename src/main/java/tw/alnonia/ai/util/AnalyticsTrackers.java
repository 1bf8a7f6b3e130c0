package tw.alnonia.ai.util;

import android.content.Context;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.common.collect.Maps;

import hugo.weaving.DebugLog;

import java.util.Map;
import java.util.concurrent.Callable;

import rx.schedulers.Schedulers;
import rx.util.async.Async;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.rx.EmptyObserver;

/**
 * Process-wide holder of Google Analytics trackers. It creates one tracker per Target the first
 * time that target is asked for.
 */
public final class AnalyticsTrackers {

  private static AnalyticsTrackers instance;

  private final Map<Target, Tracker> trackers = Maps.newHashMap();
  final Context context;

  /** Describe different targets (i.e., applications) being tracked. */
  public enum Target {
    APP
  }

  /** Initialize the singleton instance of this class. */
  public static synchronized void initialize(Context context) {
    // initialize must run exactly once. A second call throws instead of replacing the existing
    // trackers.
    if (instance != null) throw new IllegalStateException("Extra call to initialize analytics trackers");
    instance = new AnalyticsTrackers(context);
  }

  /** Get the singleton instance of this class. */
  public static synchronized AnalyticsTrackers getInstance() {
    if (instance == null) throw new IllegalStateException("Call initialize() before getInstance()");
    return instance;
  }

  private AnalyticsTrackers(Context context) {
    // Keeping only the application context stops the singleton from holding an Activity for its
    // whole lifetime.
    this.context = context.getApplicationContext();
  }

  /**
   * Synchronized so that concurrent first calls create only one tracker per target.
   */
  public synchronized Tracker getTracker(Target target) {
    if (!trackers.containsKey(target)) {
      switch (target) {
        case APP:
          // tracker configuration resource
          Tracker t = GoogleAnalytics.getInstance(context)
              .newTracker(R.xml.app_tracker);
          trackers.put(target, t);
          break;
        default:
          // Every Target needs a case here. A new enum constant without one throws at its first
          // use.
          throw new IllegalArgumentException("Unhandled analytics target " + target);
      }
    }
    return trackers.get(target);
  }

  @DebugLog public void sendScreenView(final String screenName) {
    final Tracker tracker = getTracker(Target.APP);
    // The screen name is set on the shared tracker, and the hit is built and sent, together on
    // the scheduler passed below.
    Async.fromCallable(new Callable<Void>() {
      @Override public Void call() {
        synchronized (tracker) {
          tracker.setScreenName(screenName);
          tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
        // Dispatches queued hits now instead of waiting for the next periodic dispatch.
        GoogleAnalytics.getInstance(context).dispatchLocalHits();
        return null;
      }
    }, Schedulers.io()).subscribe(new EmptyObserver<Void>());
  }
}
