/*
 * Gson adapter that reads a JSON number with getAsInt and hands it to Paths.Type.fromValue. It is
 * the reading half of the integer form written by the matching serializer.
 */
package tw.alnonia.ai.data.api.converter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

import tw.alnonia.ai.ui.Paths;

public class DetailTypeJsonDeserializer implements JsonDeserializer<Paths.Type> {
    @Override
    public Paths.Type deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return Paths.Type.fromValue(json.getAsInt());
    }
}
