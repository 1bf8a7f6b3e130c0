package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * The JSON keys are the @SerializedName values. toString renders the JSON form.
 */
public class Check {
  @SerializedName("date") public String date;
  @SerializedName("branderType") public String type;
  @SerializedName("branderName") public String name;
  @SerializedName("brandCode") public String itemCode;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
