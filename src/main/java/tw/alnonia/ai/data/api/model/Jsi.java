package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Every field is a String, including date and export, so nothing is parsed or
 * type-checked on read. Callers interpret the text themselves.
 */
public class Jsi {
  @SerializedName("date") public String date;
  @SerializedName("branderName") public String name;
  @SerializedName("vehicleDisposition") public String disposition;
  @SerializedName("branderCity") public String city;
  @SerializedName("recordType") public String type;
  @SerializedName("intendedForExport") public String export;
  @SerializedName("branderPhone") public String phone;
  @SerializedName("branderState") public String state;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }

}
