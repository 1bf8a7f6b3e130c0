package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * All fields are plain strings under the @SerializedName keys. This vin has no link to
 * CarProfile's key.
 */
public class Lie {
  @SerializedName("date") public String date;
  @SerializedName("agency") public String holder;
  @SerializedName("vin") public String vin;
  @SerializedName("state") public String state;
  @SerializedName("status") public String status;
  @SerializedName("recordType") public String type;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
