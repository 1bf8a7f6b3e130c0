/*
 * Turns the list of ECU components into monitor results, using the DTC codes the item adapter
 * holds at that point.
 */
package tw.alnonia.ai.ui.view;

import com.google.common.collect.Lists;

import java.util.List;

import rx.functions.Func1;

import tw.alnonia.ai.data.EcuComponent;
import tw.alnonia.ai.data.api.model.DtcCode;
import tw.alnonia.ai.data.api.model.EcuMonitor;
import tw.alnonia.ai.data.api.model.ObdTest;
import tw.alnonia.ai.util.Obds;

class DrivingView$3 implements Func1<List<EcuComponent>, List<EcuMonitor>> {
  final DrivingView view;
  final DrivingItemAdapter itemAdapter;
  final String vin;

  DrivingView$3(DrivingView view, DrivingItemAdapter itemAdapter, String vin) {
    this.view = view;
    this.itemAdapter = itemAdapter;
    this.vin = vin;
  }

  @Override
  public List<EcuMonitor> call(List<EcuComponent> ecuComponents) {
    List<DtcCode> dtcCodeList = itemAdapter.getDtcCodes();
    // Only the code strings are passed to buildEcuMonitors.
    List<String> codes = Lists.newArrayList();
    for (DtcCode dtcCode : dtcCodeList) {
      codes.add(dtcCode.value);
    }

    List<EcuMonitor> monitors = Obds.buildEcuMonitors(codes, ecuComponents);
    try {
      // For a backend report the monitors are also queued as an ObdTest. A queuing exception is
      // swallowed so the monitors still reach DrivingView$2.
      if (itemAdapter.isAutoReport()) {
        view.uploadHelper.queueObdTest(new ObdTest(monitors, vin));
      }
    } catch (Exception ignored) {
    }

    return monitors;
  }
}
