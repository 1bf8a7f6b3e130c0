package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.AutoReport;
import tw.alnonia.ai.data.api.model.AutoReportCreation;

/**
 * With no stored report for the VIN, one is created on the backend, retried under
 * networkAccessRetry, its car's profile loaded as for a report added by VIN, and tracked. A
 * separate basic-spec request is also fired. An existing report passes through untracked.
 */
class DrivingView$16 implements Func1<AutoReport, Observable<AutoReport>> {
  final DrivingView view;
  final String vin;

  DrivingView$16(DrivingView view, String vin) {
    this.view = view;
    this.vin = vin;
  }

  @Override
  public Observable<AutoReport> call(AutoReport report) {
    Observable<AutoReport> result;
    if (report == null) {
      view.services.getBackend().asyncGetBasicSpec(vin).subscribe(new Action1<Object>() {
        @Override
        public void call(Object spec) {
        }
      }, new Action1<Throwable>() {
        @Override
        public void call(Throwable error) {
        }
      });
      result = view.services.getBackend()
          .asyncCreateReports(new AutoReportCreation(vin))
          .retryWhen(view.networkAccessRetry)
          .flatMap(view.dialogHelper.fetchReportFunc())
          .map(new DrivingView$16$1(this));
    } else {
      result = Observable.just(report);
    }
    return result;
  }
}
