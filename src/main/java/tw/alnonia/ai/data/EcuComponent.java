package tw.alnonia.ai.data;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * The state of one readiness monitor: enabled (supported) and complete (its test has run).
 */
public class EcuComponent {
    public final ObdComponent component;
    public final boolean enabled;
    public final boolean complete;

    EcuComponent(ObdComponent component, boolean enabled, boolean complete) {
        this.component = component;
        this.enabled = enabled;
        this.complete = complete;
    }

    /**
     * Gathers monitor states from mode 01 PID 01 (since the codes were cleared) and PID 41 (this
     * drive cycle). A monitor reported twice counts as enabled, or complete, if either report says
     * so; build() lists each monitor once, in ObdComponent order.
     */
    public static class Builder {
        private final Map<ObdComponent, EcuComponent> components = new EnumMap<>(ObdComponent.class);

        public Builder setMonitorStatus(ObdComponent component, boolean enabled, boolean complete) {
            EcuComponent old = components.get(component);
            components.put(component, new EcuComponent(component, enabled || (old != null && old.enabled),
                    complete || (old != null && old.complete)));
            return this;
        }

        public Builder addMonitorStatus(ObdComponent component, boolean enabled, boolean complete) {
            return setMonitorStatus(component, enabled, complete);
        }

        /**
         * Reads a native parse result: one {"Enable", "Complete"} object under each ObdComponent key
         * the ECU reports.
         */
        public Builder monitorStatus(JsonObject result) {
            for (ObdComponent component : ObdComponent.values()) {
                JsonObject status = result.getAsJsonObject(component.key);
                if (status != null) {
                    setMonitorStatus(component, status.get("Enable").getAsBoolean(),
                            status.get("Complete").getAsBoolean());
                }
            }
            return this;
        }

        public Builder monitorStatusAdvance(JsonObject result) {
            return monitorStatus(result);
        }

        public List<EcuComponent> build() {
            return new ArrayList<>(components.values());
        }
    }
}
