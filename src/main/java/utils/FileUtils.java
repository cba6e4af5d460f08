package utils;

import java.io.File;
import java.io.InputStream;

import kotlin.text.Regex;

/** The home screen's file helpers: the app's folder and copies, as app.io.files.FileUtils has them. */
public final class FileUtils {
    /** The "-N" suffix tried while looking for a free file name, and whether one was found. */
    public static int fileIndex;
    public static boolean nameResolved;
    public static final Regex numberRegex = app.io.files.FileUtils.digitPattern;

    private FileUtils() {
    }

    public static String getRootPath() {
        return app.io.files.FileUtils.getFolderPath();
    }

    public static void createDirectory(File folder) {
        app.io.files.FileUtils.ensureDirectory(folder);
    }

    public static boolean copyToFile(InputStream stream, File file) {
        return app.io.files.FileUtils.copyStreamToFile(stream, file);
    }
}
