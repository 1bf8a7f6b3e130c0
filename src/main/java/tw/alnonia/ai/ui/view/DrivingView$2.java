/*
 * Last step of the ECU monitor read. It stores the monitors in the item adapter as an ObdTest for
 * the drive's VIN and emits null, which DrivingView$4 takes as the drive's success.
 */
package tw.alnonia.ai.ui.view;

import java.util.List;

import rx.functions.Func1;

import tw.alnonia.ai.data.api.model.EcuMonitor;
import tw.alnonia.ai.data.api.model.ObdTest;

class DrivingView$2 implements Func1<List<EcuMonitor>, Void> {
  final DrivingView view;
  final DrivingItemAdapter itemAdapter;
  final String vin;

  DrivingView$2(DrivingView view, DrivingItemAdapter itemAdapter, String vin) {
    this.view = view;
    this.itemAdapter = itemAdapter;
    this.vin = vin;
  }

  @Override
  public Void call(List<EcuMonitor> ecuMonitors) {
    itemAdapter.setObdTest(new ObdTest(ecuMonitors, vin));
    return null;
  }
}
