package tw.alnonia.ai.data;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import org.threeten.bp.Instant;

/**
 * Reads and writes an {@link Instant} as its ISO-8601 text, e.g. "2016-03-01T10:15:30Z".
 */
public class InstantConverter extends TypeAdapter<Instant> {
    @Override public void write(JsonWriter out, Instant value) throws IOException {
        out.value(value.toString());
    }

    @Override public Instant read(JsonReader in) throws IOException {
        return Instant.parse(in.nextString());
    }
}
