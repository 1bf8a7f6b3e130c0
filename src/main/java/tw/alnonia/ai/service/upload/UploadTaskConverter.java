/*
 * Translates UploadTask objects to and from the JSON bytes stored by FileObjectQueue, using the
 * injected Gson. The untyped Converter methods cast or delegate to the typed deserializeTask and
 * serializeTask.
 */
package tw.alnonia.ai.service.upload;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.commons.io.IOUtils;

import tw.alnonia.ai.util.FileObjectQueue;

/**
 * Convert {@link UploadTask} in memory to bytes used on disk.
 * <p/>
 * Should pair with {@link FileObjectQueue}. {@code UploadTaskConverter} uses GSON to serialize objects.
 */
@Singleton public class UploadTaskConverter implements FileObjectQueue.Converter {

  private final Gson gson;

  @Inject public UploadTaskConverter(Gson gson) {
    this.gson = gson;
  }

  @Override public UploadTask deserialize(byte[] bytes) throws IOException {
    return deserializeTask(bytes);
  }

  public UploadTask deserializeTask(byte[] bytes) throws IOException {
    // No charset is given, so the bytes are decoded with the platform default. serializeTask
    // writes with the same default, which keeps the round trip consistent.
    InputStreamReader reader = new InputStreamReader(new ByteArrayInputStream(bytes));
    try {
      return gson.fromJson(reader, UploadTask.class);
    } catch (JsonSyntaxException e) {
      // Malformed JSON becomes a TaskConverterFailedException that carries the raw bytes decoded
      // as UTF-8. Other Gson runtime errors are not caught here.
      throw new FileObjectQueue.TaskConverterFailedException(
          IOUtils.toString(bytes, "UTF-8"));
    }
  }

  @Override public void serialize(Object object, OutputStream bytes) throws IOException {
    serializeTask((UploadTask)object, bytes);
  }

  public void serializeTask(UploadTask object, OutputStream bytes) throws IOException {
    Writer writer = new OutputStreamWriter(bytes);
    gson.toJson(object, writer);
    // Closing the writer flushes its buffered characters into the stream, and it also closes the
    // caller's OutputStream.
    writer.close();
  }
}
