package tw.alnonia.ai.data.api.model;

import com.google.gson.annotations.SerializedName;

import tw.alnonia.ai.util.Gsons;

/**
 * Result of one readiness monitor: its name (the ObdComponent key, e.g. "MIS"), whether the car
 * supports it, whether its test has completed, and whether it passed.
 */
public class EcuMonitor {
    @SerializedName("name")
    public final String name;
    @SerializedName("available")
    public final boolean available;
    @SerializedName("complete")
    public final boolean complete;
    @SerializedName("passed")
    public final boolean passed;

    public EcuMonitor(String name, boolean available, boolean complete, boolean passed) {
        this.name = name;
        this.available = available;
        this.complete = complete;
        this.passed = passed;
    }

    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
