/*
 * One review, made of a title and body text, both filled as strings.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

public class Review {
    @SerializedName("text")
    public String text;
    @SerializedName("title")
    public String title;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
