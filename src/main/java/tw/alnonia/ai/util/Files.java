/*
 * Deletes a single file and reports whether it was removed.
 */
package tw.alnonia.ai.util;

import java.io.File;

import timber.log.Timber;

public class Files {

    private Files() {
    }

    /**
     * Returns true only when the file exists, is writable and delete succeeds. A null file, a
     * missing file or a read-only file is logged and gives false.
     */
    public static boolean deleteFile(File file) {
        boolean deleteResult = false;

        if (file != null && file.exists()) {
            if (!file.canWrite()) {
                Timber.e("FileUtil delete path %s can't write!", file.getPath());
            } else {
                deleteResult = file.delete();
            }
        } else {
            Timber.e("FileUtil delete file not exist!");
        }

        return deleteResult;
    }

}
