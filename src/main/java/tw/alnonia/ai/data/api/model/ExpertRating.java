/*
 * Holds a titled summary with a list of sub-ratings, mapped to JSON by Gson using the annotated
 * keys; toString yields that JSON.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class ExpertRating {
  @SerializedName("subRatings") public List<SubRating> subRatings;
  @SerializedName("summary") public String summary;
  @SerializedName("title") public String title;

  @Override public String toString() {
    return Gsons.getInstance()
        .toJson(this);
  }
}
