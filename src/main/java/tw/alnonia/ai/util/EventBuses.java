/*
 * Lazily builds and keeps a single EventBus for the app. Release builds get one with all logging
 * turned off.
 */
package tw.alnonia.ai.util;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusBuilder;

public class EventBuses {

    private static EventBus instance;

    private EventBuses() {
    }

    public static EventBus getInstance() {
        if (instance == null) {
            EventBusBuilder builder = EventBus.builder();

            // In release builds the bus neither logs nor posts events for missing subscribers or
            // subscriber exceptions. Otherwise the builder defaults apply.
            if (Applications.isRelease()) {
                instance = builder.logNoSubscriberMessages(false).logSubscriberExceptions(false)
                        .sendNoSubscriberEvent(false)
                        .sendSubscriberExceptionEvent(false)
                        .build();
            } else {
                instance = builder.build();
            }
        }

        return instance;
    }
}
