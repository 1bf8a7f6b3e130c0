package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * The VIN the car itself reported over OBD. The value is fixed at construction.
 */
public class ObdVin {
    @SerializedName("obd_vin")
    public final String obdVin;

    public ObdVin(String obdVin) {
        this.obdVin = obdVin;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
