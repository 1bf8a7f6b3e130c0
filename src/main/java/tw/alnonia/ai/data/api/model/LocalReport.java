/*
 * Holds one locally stored drive report, a DBFlow model keyed by date with an archived flag and
 * OBD results. LocalReport_Adapter maps it to its table, and toString renders it as JSON. reset
 * leaves archived and date as they are.
 */
package tw.alnonia.ai.data.api.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.ArrayList;

import tw.alnonia.ai.util.Gsons;

public class LocalReport extends BaseModel {
  public boolean archived;

  public String date;

  public ObdAvgRecord obdAvgRecord;

  public ObdRecords obdRecords;

  public DtcRecord dtcRecord;

  public ObdTest obdTest;

  /**
   * Clears what a test drive records (DrivingItemAdapter), so the next drive starts empty.
   */
  public void reset() {
    obdAvgRecord = null;
    // obdRecords is set to an empty list rather than null, so later writes pass it through its
    // converter instead of storing NULL.
    obdRecords = new ObdRecords(new ArrayList<ObdRecord>());
    dtcRecord = null;
    obdTest = null;
  }

  @Override
  public String toString() {
    return Gsons.getInstance().toJson(this);
  }
}
