/*
 * Routes each non-empty batch of records. For a backend report the batch is queued for upload, and
 * a failure is only logged. Otherwise the records are added to the item adapter. The batch size is
 * returned as the progress increment.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import rx.functions.Func1;

import timber.log.Timber;

import tw.alnonia.ai.data.api.model.ObdRecord;
import tw.alnonia.ai.data.api.model.ObdRecords;

class DrivingView$20$2 implements Func1<List<ObdRecord>, Integer> {
  final DrivingView$20 parent;

  DrivingView$20$2(DrivingView$20 parent) {
    this.parent = parent;
  }

  @Override
  public Integer call(List<ObdRecord> obdRecords) {
    if (parent.itemAdapter.isAutoReport()) {
      try {
        parent.view.uploadHelper.queueObdRecords(new ObdRecords(obdRecords));
      } catch (Exception e) {
        Timber.w(e, "Failed to upload data.");
      }
    } else {
      parent.itemAdapter.addObdRecords(obdRecords);
    }
    return obdRecords.size();
  }
}
