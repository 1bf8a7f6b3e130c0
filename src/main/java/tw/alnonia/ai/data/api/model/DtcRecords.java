/*
 * Wraps a single DtcRecord so that Gson writes it under the obd_code key; toString returns that
 * JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class DtcRecords {
  @SerializedName("obd_code")
  public final DtcRecord dtcRecord;

  public DtcRecords(DtcRecord dtcRecord) {
    this.dtcRecord = dtcRecord;
  }

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
