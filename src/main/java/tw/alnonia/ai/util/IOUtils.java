package tw.alnonia.ai.util;

import android.media.MediaRecorder;

import java.io.Closeable;
import java.io.OutputStream;

public class IOUtils {

    private IOUtils() {
    }

    /**
     * A null recorder is ignored. If stop throws, the exception is dropped and release is still
     * called.
     */
    public static void stopRecorder(MediaRecorder recorder) {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (Exception e) {

            } finally {
                recorder.release();
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Delegates to commons-io, which ignores null and swallows IOException on close.
        org.apache.commons.io.IOUtils.closeQuietly(closeable);
    }

    public static void closeQuietly(OutputStream outputStream) {
        org.apache.commons.io.IOUtils.closeQuietly(outputStream);
    }

}
