package fileops;

import java.io.File;

import kotlin.io.FilesKt;

/** The shrunk name of kotlin.io's File.deleteRecursively. */
public final class FileHelper {
    private FileHelper() {
    }

    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
