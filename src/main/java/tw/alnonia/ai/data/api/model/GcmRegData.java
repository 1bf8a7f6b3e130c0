/*
 * Carries a registration id that Gson writes under reg_id; the field is final and is set only in
 * the constructor.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class GcmRegData {
  @SerializedName("reg_id")
  public final String regId;

  public GcmRegData(String regId) {
    this.regId = regId;
  }

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
