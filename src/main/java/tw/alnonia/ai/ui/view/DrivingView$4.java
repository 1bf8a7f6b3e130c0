/*
 * Final observer of a drive. It receives the end of the DTC, record, DTC and ECU chain started by
 * startDriving.
 */
package tw.alnonia.ai.ui.view;

import android.support.design.widget.Snackbar;

import java.io.IOException;

import timber.log.Timber;

import tw.alnonia.ai.R;
import tw.alnonia.ai.data.TrackEvent;
import tw.alnonia.ai.data.rx.OneshotObserver;
import tw.alnonia.ai.util.EventBuses;
import tw.alnonia.ai.util.Snackbars;
import tw.alnonia.ai.util.TrackEvents;

class DrivingView$4 extends OneshotObserver<Void> {
  final DrivingView view;

  DrivingView$4(DrivingView view) {
    this.view = view;
  }

  @Override
  public void onNext(Void aVoid) {
    TrackEvents.builder(view.mixpanel).event(TrackEvent.TestDriveSuccess).track();
    // Posting 100 directly bypasses the 99 cap in DrivingView$20$1. Showing the finish child also
    // makes a back press call onFinishClicked.
    EventBuses.getInstance().post(new DrivingView$UpdateProgressEvent(100));
    view.drivingText.setText(R.string.auto_report_driving_test_finish);
    view.drivingAnimator.setDisplayedChildId(R.id.driving_finish);
    view.stopTimer();
  }

  @Override
  public void onError(Throwable throwable) {
    Timber.w(throwable, "Failed to upload obd data and get dtc codes.");
    Snackbars.show(view, R.string.unknown_error, Snackbar.LENGTH_LONG);
    view.stopTimer();
    // Only I/O failures offer a reconnect. Any other error leaves the drive stopped with just the
    // snackbar.
    if (throwable instanceof IOException) {
      view.showRetryDialog();
    }
  }
}
