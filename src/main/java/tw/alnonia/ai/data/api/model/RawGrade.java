/*
 * Wrapper for the "ratings" array of ExpertRating entries. The list stays null when the key is
 * absent.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class RawGrade {
    @SerializedName("ratings")
    public List<ExpertRating> ratings;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
