package tw.alnonia.ai.util;

import android.media.MediaRecorder;

import java.io.Closeable;
import java.io.OutputStream;

public class IOUtils {

    private IOUtils() {
    }

    /**
     * A null recorder is ignored. stop and release share one try, so if stop throws, release is
     * not called and the exception is dropped.
     */
    public static void stopRecorder(MediaRecorder recorder) {
        if (recorder != null) {
            try {
                recorder.stop();
                recorder.release();
            } catch (Exception e) {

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
