/*
 * Holds a summary plus raw review and grade objects, mapped to and from JSON under the annotated
 * keys; toString renders the JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Edmunds {
  @SerializedName("summary") public String summary;
  @SerializedName("raw_review") public RawReview rawReview;
  @SerializedName("raw_grade") public RawGrade rawGrade;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
