/*
 * Sends one round of sensor readings for a car as JSON. The Builder fills a single ObdRecord step
 * by step and returns that record from build.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * One round of sensor readings. timestamp is epoch milliseconds as a decimal string.
 */
public class ObdRecord {
    @SerializedName("vin")
    public String vin;
    @SerializedName("timestamp")
    public String timestamp;
    @SerializedName("data")
    public List<ObdData> data;
    @SerializedName("car_profile_id")
    public String carProfileId;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }

    /**
     * build returns the same instance the setters wrote into, so calling a setter after build
     * still changes that record. The Builder has no setter for carProfileId, so it stays null
     * unless the field is assigned afterwards.
     */
    public static class Builder {
        private final ObdRecord record = new ObdRecord();

        public Builder vin(String vin) {
            record.vin = vin;
            return this;
        }

        public Builder timestamp(String timestamp) {
            record.timestamp = timestamp;
            return this;
        }

        public Builder data(List<ObdData> data) {
            record.data = data;
            return this;
        }

        public ObdRecord build() {
            return record;
        }
    }
}
