/*
 * Second half of readVin, run once the adapter initialization result arrives.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

import tw.alnonia.ai.R;

class DrivingView$17 implements Func1<Boolean, Observable<String>> {
  final DrivingView view;

  DrivingView$17(DrivingView view) {
    this.view = view;
  }

  @Override
  public Observable<String> call(Boolean initialized) {
    Observable<String> result;
    // An adapter that reports no initialization becomes an error carrying the fallback-VIN text.
    // That error fails the start-up zip and DrivingView$9 then sends the user to OBD scan.
    if (!initialized) {
      String message = view.getResources().getString(R.string.txt_fallback_vin);
      result = Observable.error(new RuntimeException(message));
    } else {
      result = view.obdHelper.readVin()
          .onErrorReturn(new DrivingView$17$1(this));
    }
    return result;
  }
}
