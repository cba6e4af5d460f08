/*
 * Passes three file queries on to kotlin.io: the extension, the name without it, and the whole
 * contents read into one byte array.
 */
package io;

import java.io.File;

/** kotlin.io.FilesKt under its shrunk names. */
public final class FilesKt {
    private FilesKt() {
    }

    public static String z0(File file) {
        return kotlin.io.FilesKt.getExtension(file);
    }

    public static String A0(File file) {
        return kotlin.io.FilesKt.getNameWithoutExtension(file);
    }

    public static byte[] B0(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }
}
