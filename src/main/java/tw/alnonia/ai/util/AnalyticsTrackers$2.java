/*
 * Callable that sends one analytics event hit through tracker, using category and action, and
 * label only when it is not blank; all of these fields must be set before call runs.
 */
package tw.alnonia.ai.util;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.concurrent.Callable;

class AnalyticsTrackers$2 implements Callable<Void> {
  Tracker tracker;
  String category;
  String action;
  String label;

  @Override public Void call() {
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder()
            .setCategory(category)
            .setAction(action);
    if (!Strings.isBlank(label)) builder.setLabel(label);
    tracker.send(builder.build());
    return null;
  }
}
