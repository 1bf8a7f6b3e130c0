/*
 * Record collection stream: readings become records and are grouped every two seconds or every
 * four records, whichever comes first. Empty groups are dropped, and the rest are stored or
 * uploaded and then counted by DrivingView$20$1.
 */
package tw.alnonia.ai.ui.view;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;

class DrivingView$20 implements Observable.OnSubscribe<Void> {
  final DrivingView view;
  final boolean resetRecords;
  final String vin;
  final DrivingItemAdapter itemAdapter;

  DrivingView$20(DrivingView view, boolean resetRecords, String vin, DrivingItemAdapter itemAdapter) {
    this.view = view;
    this.resetRecords = resetRecords;
    this.vin = vin;
    this.itemAdapter = itemAdapter;
  }

  @Override
  public void call(Subscriber<? super Void> subscriber) {
    view.obdHelper.monitorSensors(resetRecords)
        .map(new DrivingView$20$4(this))
        .buffer(2L, TimeUnit.SECONDS, 4)
        .filter(new DrivingView$20$3(this))
        .map(new DrivingView$20$2(this))
        .subscribe(new DrivingView$20$1(this, subscriber));
  }
}
