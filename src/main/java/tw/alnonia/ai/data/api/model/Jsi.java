package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Every field is a String, including date and intendedForExport, so nothing is parsed or
 * type-checked on read. Callers interpret the text themselves.
 */
public class Jsi {
  @SerializedName("date") public String date;
  @SerializedName("branderName") public String branderName;
  @SerializedName("vehicleDisposition") public String vehicleDisposition;
  @SerializedName("branderCity") public String branderCity;
  @SerializedName("recordType") public String recordType;
  @SerializedName("intendedForExport") public String intendedForExport;
  @SerializedName("branderPhone") public String branderPhone;
  @SerializedName("branderState") public String branderState;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }

}
