/*
 * Sends the monitor results of a test drive as JSON, together with the car's VIN.
 */
package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tw.alnonia.ai.util.Gsons;

/**
 * The readiness-monitor results of one test drive.
 */
public class ObdTest {
    @SerializedName("monitors")
    public final List<EcuMonitor> monitors;
    @SerializedName("vin")
    public final String vin;
    /**
     * Unlike the other two fields, this one is not final and is not taken by the constructor, so
     * it can be assigned after construction.
     */
    @SerializedName("car_profile_id")
    public String carProfileId;

    public ObdTest(List<EcuMonitor> monitors, String vin) {
        this.monitors = monitors;
        this.vin = vin;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
