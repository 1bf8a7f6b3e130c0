package tw.alnonia.ai.data.api.model;

import tw.alnonia.ai.util.Gsons;

/**
 * The "obd" part of a sample report. Nothing reads its content, so it has no fields and toString
 * gives an empty JSON object.
 */
public class ObdModel {
    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
