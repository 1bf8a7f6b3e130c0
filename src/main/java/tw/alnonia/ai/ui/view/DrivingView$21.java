/*
 * Stores the DTC record just read in the item adapter and emits null, so the drive chain only
 * learns that the read finished.
 */
package tw.alnonia.ai.ui.view;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.DtcRecord;

class DrivingView$21 implements Func1<DtcRecord, Void> {
  final DrivingView view;
  final DrivingItemAdapter itemAdapter;

  DrivingView$21(DrivingView view, DrivingItemAdapter itemAdapter) {
    this.view = view;
    this.itemAdapter = itemAdapter;
  }

  @Override
  public Void call(DtcRecord record) {
    itemAdapter.setDtcRecord(record);
    return null;
  }
}
