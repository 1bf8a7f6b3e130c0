/*
 * Delivers the result of a report lookup to a caller-supplied callback;
 * AutoReportHelper.loadReport subscribes it on the main thread.
 */
package tw.alnonia.ai.data.api;

import rx.functions.Action1;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.rx.OneshotObserver;

class AutoReportHelper$2 extends OneshotObserver {
final Action1 callback;
final  String vin;
final  AutoReportHelper helper;

AutoReportHelper$2(AutoReportHelper helper, String vin, Action1 callback) {
super();
 this.helper = helper;
 this.vin = vin;
 this.callback = callback;
}

public void notifyReport(AutoReport autoReport) {
// A null callback makes the lookup a no-op for the caller.
if (this.callback != null) {
this.callback.call(autoReport);
}
}

@Override
public void onError(Throwable e) {
// Errors are logged as warnings with the vin and never reach the callback, so the callback only
// sees successful lookups.
Timber.w(e, "Failed to the auto report with vin %s", this.vin);
}

@Override
public void onNext(Object report) {
// The value is cast to AutoReport and may be null when no row matched.
notifyReport((AutoReport) report);
}

}
