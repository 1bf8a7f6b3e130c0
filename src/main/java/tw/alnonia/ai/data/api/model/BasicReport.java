/*
 * Renders itself as JSON through the shared Gsons instance when printed.
 */
package tw.alnonia.ai.data.api.model;

import tw.alnonia.ai.util.Gsons;

public class BasicReport {
    @Override
    public String toString() {
        return Gsons.getInstance().toJson(this);
    }
}
