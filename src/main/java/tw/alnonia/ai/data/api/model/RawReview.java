/*
 * Wrapper for the "reviews" array of Review entries. The list stays null when the key is absent.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

public class RawReview {
    @SerializedName("reviews")
    public List<Review> reviews;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
