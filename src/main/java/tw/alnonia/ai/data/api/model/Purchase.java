package tw.alnonia.ai.data.api.model;

import tw.alnonia.ai.util.Gsons;

/**
 * Has no fields, so toString gives an empty JSON object.
 */
public class Purchase {
    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
