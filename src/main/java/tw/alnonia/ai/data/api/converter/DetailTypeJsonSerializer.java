/*
 * Gson adapter that writes a Paths.Type as the bare JSON number from getValue. This is the same
 * integer that the matching deserializer turns back through fromValue.
 */
package tw.alnonia.ai.data.api.converter;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

import tw.alnonia.ai.ui.Paths;

public class DetailTypeJsonSerializer implements JsonSerializer<Paths.Type> {
    @Override
    public JsonElement serialize(Paths.Type src, Type typeOfSrc, JsonSerializationContext context) {
        return new JsonPrimitive(src.getValue());
    }
}
