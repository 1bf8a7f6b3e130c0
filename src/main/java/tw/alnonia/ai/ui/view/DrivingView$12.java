/*
 * Continues after the VIN-mismatch confirmation. A confirmed dialog loads the report for the
 * path's VIN. A declined one emits false, which sends DrivingView$9 home.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

class DrivingView$12 implements Func1<Boolean, Observable<Boolean>> {
  final DrivingView view;
  final String vin;

  DrivingView$12(DrivingView view, String vin) {
    this.view = view;
    this.vin = vin;
  }

  @Override
  public Observable<Boolean> call(Boolean isConfirmed) {
    Observable<Boolean> result;
    if (isConfirmed) {
      result = view.loadReport(vin);
    } else {
      result = Observable.just(false);
    }
    return result;
  }
}
