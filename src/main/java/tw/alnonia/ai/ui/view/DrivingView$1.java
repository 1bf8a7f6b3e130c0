/*
 * Timer tick observer for a drive. Each tick adds one second to the view's elapsed count and shows
 * that count after the in-progress prefix, as minutes and seconds.
 */
package tw.alnonia.ai.ui.view;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import tw.alnonia.ai.data.rx.OneshotErrorlessObserver;

class DrivingView$1 extends OneshotErrorlessObserver<Long> {
  final DrivingView view;
  final String prefix;

  DrivingView$1(DrivingView view, String prefix) {
    this.view = view;
    this.prefix = prefix;
  }

  @Override
  public void onNext(Long tick) {
    this.view.elapsedSeconds += 1L;
    Date elapsed = new Date(this.view.elapsedSeconds * 1000L);
    // The mm:ss pattern is applied to a Date built from milliseconds. For example, 75 seconds
    // shows 01:15. Minutes wrap every hour, so 3725 seconds shows 02:05.
    SimpleDateFormat format = new SimpleDateFormat("mm:ss", Locale.US);
    // Elapsed time, not a wall-clock time: format without a zone offset
    format.setTimeZone(TimeZone.getTimeZone("UTC"));
    String time = format.format(elapsed);
    this.view.drivingText.setText(String.format("%s%s", prefix, time));
  }
}
