/*
 * Carries one feedback string, which Gson serializes under the feedback key; toString returns the
 * JSON text.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Feedback {
  @SerializedName("feedback")
  public final String feedback;

  public Feedback(String feedback) {
    this.feedback = feedback;
  }

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
