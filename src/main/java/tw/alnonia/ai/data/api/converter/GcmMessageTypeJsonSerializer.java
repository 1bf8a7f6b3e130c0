/*
 * Gson adapter that writes a GcmMessageType as the plain JSON number returned by getCode. The
 * matching deserializer reads that number back through GcmMessageType.fromCode.
 */
package tw.alnonia.ai.data.api.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import tw.alnonia.ai.data.api.model.gcm.GcmMessageType;

public class GcmMessageTypeJsonSerializer implements JsonSerializer<GcmMessageType> {
    @Override
    public JsonElement serialize(GcmMessageType src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getCode());
    }
}
