/*
 * Wraps one reading of sensor values into an ObdRecord for the drive's VIN. It is stamped with the
 * current epoch milliseconds, as decimal text, taken when mapping runs.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import org.threeten.bp.Instant;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.ObdData;
import tw.alnonia.ai.data.api.model.ObdRecord;
import tw.alnonia.ai.data.api.model.ObdRecord.Builder;

class DrivingView$20$4 implements Func1<List<ObdData>, ObdRecord> {
  final DrivingView$20 parent;

  DrivingView$20$4(DrivingView$20 parent) {
    this.parent = parent;
  }

  @Override
  public ObdRecord call(List<ObdData> obdDataList) {
    ObdRecord.Builder builder = new ObdRecord.Builder();
    builder.vin(parent.vin);
    builder.timestamp(Long.toString(Instant.now().toEpochMilli()));
    builder.data(obdDataList);
    return builder.build();
  }
}
