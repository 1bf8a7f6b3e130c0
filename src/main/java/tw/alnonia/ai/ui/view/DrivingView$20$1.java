/*
 * Subscriber at the end of record collection. Each batch size adds to the view's progress, and the
 * resulting percentage of 200 records is posted on the event bus. Once the sensor stream ends, its
 * completion becomes one null for the outer stream.
 */
package tw.alnonia.ai.ui.view;

import rx.Subscriber;

import tw.alnonia.ai.data.api.model.ObdAvgRecord;
import tw.alnonia.ai.util.EventBuses;

class DrivingView$20$1 extends Subscriber<Integer> {
  final DrivingView$20 parent;
  final Subscriber subscriber;

  DrivingView$20$1(DrivingView$20 parent, Subscriber subscriber) {
    this.parent = parent;
    this.subscriber = subscriber;
  }

  @Override
  public void onNext(Integer increment) {
    parent.view.progress += increment;
    // Recording is complete once 200 records have been collected
    int percent = parent.view.progress * 100 / 200;
    // A value of 100 is posted as 99, so the ring only fills when DrivingView$4 posts 100. For
    // example, 150 records give 75 and 200 records give 99.
    EventBuses.getInstance().post(new DrivingView$UpdateProgressEvent(percent == 100 ? 99 : percent));

    if (parent.view.progress >= 200) {
      parent.view.obdHelper.stop();
    }
  }

  @Override
  public void onError(Throwable throwable) {
    subscriber.onError(throwable);
  }

  @Override
  public void onCompleted() {
    // The latest sensor data is stored as the average record before the outer stream moves on to
    // the next step.
    parent.itemAdapter.setObdAvgRecord(new ObdAvgRecord(parent.vin, parent.view.obdHelper.getLatestData()));
    subscriber.onNext(null);
    subscriber.onCompleted();
  }
}
