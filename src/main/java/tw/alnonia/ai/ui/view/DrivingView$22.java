/*
 * Builds a DtcRecord from the codes read and the drive's VIN. For a backend report it is also
 * queued for upload, and any exception from queuing is swallowed so the record still moves on.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.DtcRecord;
import tw.alnonia.ai.data.api.model.DtcRecord.Builder;
import tw.alnonia.ai.data.api.model.DtcRecords;

class DrivingView$22 implements Func1<List<String>, DtcRecord> {
  final DrivingView view;
  final String vin;
  final DrivingItemAdapter itemAdapter;

  DrivingView$22(DrivingView view, String vin, DrivingItemAdapter itemAdapter) {
    this.view = view;
    this.vin = vin;
    this.itemAdapter = itemAdapter;
  }

  @Override
  public DtcRecord call(List<String> dtc) {
    DtcRecord record = new DtcRecord.Builder().codes(dtc).vin(vin).build();
    try {
      if (itemAdapter.isAutoReport()) {
        view.uploadHelper.queueDtcRecords(new DtcRecords(record));
      }
    } catch (Exception ignored) {
    }
    return record;
  }
}
