/*
 * Third step of the drive chain: once record collection completes, it reads DTCs again for the
 * same VIN and item adapter.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

class DrivingView$6 implements Func1<Void, Observable<Void>> {
  final DrivingView view;
  final String vin;
  final DrivingItemAdapter itemAdapter;

  DrivingView$6(DrivingView view, String vin, DrivingItemAdapter itemAdapter) {
    this.view = view;
    this.vin = vin;
    this.itemAdapter = itemAdapter;
  }

  @Override
  public Observable<Void> call(Void aVoid) {
    return view.readDtcCodes(vin, itemAdapter);
  }
}
