/*
 * Maps the registration_id JSON key to registrationId; toString renders the object back as JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class GcmRegResponse {
  @SerializedName("registration_id")
  public String registrationId;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
