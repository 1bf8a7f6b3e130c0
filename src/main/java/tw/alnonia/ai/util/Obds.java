package tw.alnonia.ai.util;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.data.EcuComponent;
import tw.alnonia.ai.data.ObdCommandUtilsWrapper;
import tw.alnonia.ai.data.api.model.EcuMonitor;

public class Obds {
  private Obds() {
  }

  /**
   * One result per monitor. A monitor fails when any of the trouble codes belongs to it, as the
   * native library judges by the code's SAE J2012 group.
   */
  public static List<EcuMonitor> buildEcuMonitors(List<String> dtcCodes, List<EcuComponent> components) {
    List<EcuMonitor> monitors = new ArrayList<>();
    for (EcuComponent component : components) {
      String[] parameters = new String[] {component.component.key};
      boolean passed = true;
      for (String code : dtcCodes) {
        passed &= ObdCommandUtilsWrapper.getObdTestPassedByDTC(code, parameters);
      }
      monitors.add(new EcuMonitor(component.component.key, component.enabled, component.complete, passed));
    }
    return monitors;
  }
}
