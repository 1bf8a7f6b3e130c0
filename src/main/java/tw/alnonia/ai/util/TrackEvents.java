/*
 * A fluent builder gathers string properties and one event name, then sends them to Mixpanel. Both
 * builder and with start a new builder, properties can be added in any order, and track or send
 * makes the call. Nothing is sent while no event name is set.
 */
package tw.alnonia.ai.util;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import tw.alnonia.ai.data.TrackEvent;

public class TrackEvents {

    private TrackEvents() {}

    public static TrackEventBuilder builder(MixpanelAPI mixpanel) {
        return new TrackEventBuilder(mixpanel);
    }

    public static TrackEventBuilder with(MixpanelAPI mixpanel) {
        return builder(mixpanel);
    }

    public static class TrackEventBuilder {

        private final MixpanelAPI mixpanel;
        /**
         * Keys are unique, so adding the same name twice keeps only the later value.
         */
        private HashMap<String, String> properties;
        private String eventName;

        TrackEventBuilder(MixpanelAPI mixpanel) {
            this.mixpanel = mixpanel;
            this.properties = new HashMap<>();
        }

        public TrackEventBuilder addProperty(String name, String value) {
            this.properties.put(name, value);
            return this;
        }

        public TrackEventBuilder setEvent(TrackEvent event) {
            // A later call replaces the earlier event name.
            this.eventName = event.getEventName();
            return this;
        }

        // Callers write the same two steps under these names too.
        public TrackEventBuilder property(String name, String value) { return addProperty(name, value); }
        public TrackEventBuilder put(String name, String value) { return addProperty(name, value); }
        public TrackEventBuilder add(String name, String value) { return addProperty(name, value); }
        public TrackEventBuilder setProperty(String name, String value) { return addProperty(name, value); }
        public TrackEventBuilder withProperty(String name, String value) { return addProperty(name, value); }
        public TrackEventBuilder event(TrackEvent event) { return setEvent(event); }
        public TrackEventBuilder track(TrackEvent event) { return setEvent(event); }
        public TrackEventBuilder setName(TrackEvent event) { return setEvent(event); }
        public TrackEventBuilder withEvent(TrackEvent event) { return setEvent(event); }

        public void send() {
            track();
        }

        public void track() {
            // A null or whitespace-only name sends nothing and reports no error.
            if (!Strings.isBlank(eventName)) {
                JSONObject jsonObject = null;

                // With no properties, null is passed instead of an empty object.
                if (!this.properties.isEmpty()) {
                    jsonObject = new JSONObject();
                    for (Map.Entry<String, String> entry : properties.entrySet()) {
                        try {
                            // A put that throws skips only that entry, and the other entries are
                            // still sent.
                            jsonObject.put(entry.getKey(), entry.getValue());
                        } catch (Exception ignore) {}
                    }
                }

                // Properties stay in the builder, so tracking again resends the same event and
                // values.
                mixpanel.track(this.eventName, jsonObject);
            }
        }
    }
}
