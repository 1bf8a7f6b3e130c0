/*
 * Lazily builds and keeps one shared Gson. It pretty-prints output, converts Instant values
 * null-safely, and uses separate serializer and deserializer adapters for GcmMessageType and
 * Paths.Type. Two exclusion strategies make Gson respect the serialize and deserialize flags of
 * @Expose without requiring the annotation. A field with no @Expose is therefore always included.
 * Only a field whose @Expose sets the flag for that direction to false is skipped.
 */
package tw.alnonia.ai.util;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;

import org.threeten.bp.Instant;

import tw.alnonia.ai.data.InstantConverter;
import tw.alnonia.ai.data.api.converter.DetailTypeJsonDeserializer;
import tw.alnonia.ai.data.api.converter.DetailTypeJsonSerializer;
import tw.alnonia.ai.data.api.converter.GcmMessageTypeJsonDeserializer;
import tw.alnonia.ai.data.api.converter.GcmMessageTypeJsonSerializer;
import tw.alnonia.ai.data.api.model.gcm.GcmMessageType;
import tw.alnonia.ai.ui.Paths;

public class Gsons {

    private static Gson instance;

    private Gsons() {
    }

    public static Gson getInstance() {
        if (instance == null) {
            instance = new GsonBuilder().setPrettyPrinting()
                    .registerTypeAdapter(Instant.class, new InstantConverter().nullSafe())
                    .registerTypeAdapter(GcmMessageType.class, new GcmMessageTypeJsonSerializer())
                    .registerTypeAdapter(GcmMessageType.class, new GcmMessageTypeJsonDeserializer())
                    .registerTypeAdapter(Paths.Type.class, new DetailTypeJsonSerializer())
                    .registerTypeAdapter(Paths.Type.class, new DetailTypeJsonDeserializer())
                    .addSerializationExclusionStrategy(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            Expose expose = f.getAnnotation(Expose.class);
                            // A field without @Expose gives false and is written. A field with
                            // @Expose(serialize = false) gives true and is left out of JSON
                            // output, but it can still be read.
                            return expose != null && !expose.serialize();
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            // No whole class is excluded. Exclusion works only field by field.
                            return false;
                        }
                    })
                    .addDeserializationExclusionStrategy(new ExclusionStrategy() {
                        @Override
                        public boolean shouldSkipField(FieldAttributes f) {
                            Expose expose = f.getAnnotation(Expose.class);
                            // Mirrors the serialization rule. @Expose(deserialize = false) keeps a
                            // field from being filled from JSON, while it is still written.
                            return expose != null && !expose.deserialize();
                        }

                        @Override
                        public boolean shouldSkipClass(Class<?> clazz) {
                            return false;
                        }
                    }).create();
        }
        return instance;
    }

}
