/*
 * Second step of the drive chain: after the first DTC read it collects OBD records. resetRecords
 * is startDriving's affectsDisplay flag, which is true for a user-started drive.
 */
package tw.alnonia.ai.ui.view;

import rx.Observable;
import rx.functions.Func1;

class DrivingView$7 implements Func1<Void, Observable<Void>> {
  final DrivingView view;
  final boolean resetRecords;
  final String vin;
  final DrivingItemAdapter itemAdapter;

  DrivingView$7(DrivingView view, boolean resetRecords, String vin, DrivingItemAdapter itemAdapter) {
    this.view = view;
    this.resetRecords = resetRecords;
    this.vin = vin;
    this.itemAdapter = itemAdapter;
  }

  @Override
  public Observable<Void> call(Void aVoid) {
    return view.collectObdRecords(resetRecords, vin, itemAdapter);
  }
}
