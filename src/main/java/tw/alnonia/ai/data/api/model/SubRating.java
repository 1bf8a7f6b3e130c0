/*
 * One sub-score within a rating. Its label comes from the JSON key "title" and is kept in name.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class SubRating {
    @SerializedName("score")
    public float score;
    @SerializedName("title")
    public String name;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
