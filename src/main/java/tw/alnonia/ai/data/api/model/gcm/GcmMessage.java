/*
 * Turns an incoming push-message Bundle into an immutable GcmMessage: Builder.fromBundle reads the
 * "type", "uid" and "body" strings, and build() creates the message, replacing a missing type with
 * UNKNOWN.
 */
package tw.alnonia.ai.data.api.model.gcm;

import android.os.Bundle;

import tw.alnonia.ai.util.Gsons;

public class GcmMessage {
    public final GcmMessageType messageType;
    public final long uid;
    public final String body;

    GcmMessage(GcmMessageType messageType, long uid, String body) {
        this.messageType = messageType;
        this.uid = uid;
        this.body = body;
    }

    public static class Builder {
        private GcmMessageType messageType;
        private long uid;
        private String body;

        public GcmMessage.Builder fromBundle(Bundle bundle) {
            messageType = Gsons.getInstance().fromJson(bundle.getString("type"), GcmMessageType.class);
            // Long.parseLong throws NumberFormatException when "uid" is absent or not a decimal
            // number, so fromBundle fails before build() can be called.
            uid = Long.parseLong(bundle.getString("uid"));
            body = bundle.getString("body");
            return this;
        }


        public GcmMessage build() {
            GcmMessageType messageType = this.messageType != null ?
                    this.messageType : GcmMessageType.UNKNOWN;
            return new GcmMessage(messageType, uid, body);
        }
    }
}
