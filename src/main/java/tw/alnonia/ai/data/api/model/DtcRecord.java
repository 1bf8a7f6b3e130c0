package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * The trouble codes read from a car. codes stays null until a scan result exists.
 */
public class DtcRecord {
    @SerializedName("vin")
    public String vin;
    @SerializedName("codes")
    public List<DtcCode> codes;
    /**
     * Set by the server on the record it stores.
     */
    @SerializedName("encoded_id")
    public String encodedId;
    @SerializedName("car_profile_id")
    public String carProfileId;

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }

    public static class Builder {
        private final DtcRecord record = new DtcRecord();

        /**
         * Each code string becomes a DtcCode without a description.
         */
        public Builder codes(List<String> codes) {
            record.codes = new ArrayList<>();
            for (String code : codes) {
                record.codes.add(new DtcCode(code, null));
            }
            return this;
        }

        public Builder vin(String vin) {
            record.vin = vin;
            return this;
        }

        public DtcRecord build() {
            return record;
        }
    }
}
