package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Field names match the JSON keys one to one. toString renders the JSON form.
 */
public class Check {
  @SerializedName("date") public String date;
  @SerializedName("branderType") public String branderType;
  @SerializedName("branderName") public String branderName;
  @SerializedName("brandCode") public String brandCode;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
