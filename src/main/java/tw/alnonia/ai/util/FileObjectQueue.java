package tw.alnonia.ai.util;

import com.squareup.tape.FileException;
import com.squareup.tape.ObjectQueue;
import com.squareup.tape.QueueFile;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

/**
 * An {@link ObjectQueue} kept in a tape {@link QueueFile}, so its entries outlive the process.
 * Each entry is stored as the bytes its {@link Converter} writes. A failing file operation throws
 * tape's unchecked {@link FileException}, as tape's own queues do.
 */
public class FileObjectQueue<T> implements ObjectQueue<T> {
    private final File file;
    private final QueueFile queueFile;
    private final Converter<T> converter;
    private Listener<T> listener;

    public FileObjectQueue(File file, Converter<T> converter) throws IOException {
        this.file = file;
        this.converter = converter;
        this.queueFile = new QueueFile(file);
    }

    @Override public int size() {
        return queueFile.size();
    }

    @Override public void add(T entry) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            converter.serialize(entry, bytes);
            queueFile.add(bytes.toByteArray());
        } catch (IOException e) {
            throw new FileException("Failed to add entry.", e, file);
        }
        if (listener != null) {
            listener.onAdd(this, entry);
        }
    }

    /**
     * The head entry, or null when the queue is empty. The entry is read from the file on every
     * call, so each call returns a new object.
     */
    @Override public T peek() {
        try {
            byte[] bytes = queueFile.peek();
            return bytes == null ? null : converter.deserialize(bytes);
        } catch (IOException e) {
            throw new FileException("Failed to peek.", e, file);
        }
    }

    @Override public void remove() {
        try {
            queueFile.remove();
        } catch (IOException e) {
            throw new FileException("Failed to remove.", e, file);
        }
        if (listener != null) {
            listener.onRemove(this);
        }
    }

    @Override public void setListener(Listener<T> listener) {
        this.listener = listener;
    }

    /**
     * Turns an entry into bytes and back. Bytes that no longer read as an entry throw
     * {@link TaskConverterFailedException}.
     */
    public interface Converter<T> {
        T deserialize(byte[] bytes) throws IOException;

        void serialize(T object, OutputStream bytes) throws IOException;
    }

    /**
     * Stored bytes that no longer read as an entry; the message holds them as text.
     */
    public static class TaskConverterFailedException extends IOException {
        public TaskConverterFailedException(String message) {
            super(message);
        }
    }
}
