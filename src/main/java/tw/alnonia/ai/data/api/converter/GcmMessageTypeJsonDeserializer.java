/*
 * Gson adapter that reads a JSON number with getAsInt and maps it to a GcmMessageType through
 * fromCode. It mirrors the serializer, which writes getCode.
 */
package tw.alnonia.ai.data.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import tw.alnonia.ai.data.api.model.gcm.GcmMessageType;

public class GcmMessageTypeJsonDeserializer implements JsonDeserializer<GcmMessageType> {
    @Override
    public GcmMessageType deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return GcmMessageType.fromCode(json.getAsInt());
    }
}
