/*
 * Drops empty batches, which the time-based buffer emits when no record arrived within its
 * two-second window.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.ObdRecord;

class DrivingView$20$3 implements Func1<List<ObdRecord>, Boolean> {
  final DrivingView$20 parent;

  DrivingView$20$3(DrivingView$20 parent) {
    this.parent = parent;
  }

  @Override
  public Boolean call(List<ObdRecord> obdRecords) {
    return obdRecords.size() > 0;
  }
}
