/*
 * Holds an integer version number for the Android client, read from the JSON key "android".
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

public class Version {
    @SerializedName("android")
    public int android;
}
