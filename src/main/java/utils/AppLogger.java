package utils;

import app.io.files.Logger2;

/** The home screen's logger: hands each call on to Logger2. */
public final class AppLogger {
    private AppLogger() {
    }

    public static void log(String message) {
        Logger2.log(message);
    }

    public static void logDebug(String tag, String message) {
        Logger2.debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Logger2.info(tag, message);
    }
}
