/*
 * Places app data under the root folderPath, which must be set before any path helper runs;
 * getFolderPath throws otherwise. The directory helpers build nested folders for device types,
 * creating each missing level on the way. The write helpers replace a file's contents with a
 * stream or a byte list, and saveData can append a checksum and two zero bytes. IOExceptions are
 * logged through Logger2: copyStreamToFile reports them as false, while saveData only logs them.
 * Any other throwable, including a failed close, is rethrown unchecked through sneakyThrow.
 */
package app.io.files;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;

import app.ble2.AppPrefs;

import app.constants.ProtocolConstants;

import app.device.model.DeviceType;

import app.util.BinaryUtils;

import kotlin.text.Regex;
import kotlin.text.StringsKt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class FileUtils {
    /**
     * Null until set. Every path helper goes through getFolderPath, which throws while this is
     * unset.
     */
    public static String folderPath;
    public static boolean enabled = false;
    public static int pendingCount = 0;
    /**
     * Matches runs of one or more ASCII digits, for example "12" and "7" in "a12b7".
     */
    public static final Regex digitPattern = new Regex("[0-9]+");

    /**
     * Returns true only if at least one byte was copied and every read, write, input close and
     * output flush succeeded. An IOException from any of those gives false after logging.
     */
    public static boolean copyStreamToFile(InputStream stream, File file) {
        try {
            boolean z = true;
            BufferedInputStream bufferedInputStream = null;
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedInputStream = new BufferedInputStream(stream);
                // Opened with append false, so the target is cut to zero length before anything is
                // read.
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                // Never an empty buffer, so reading always reaches the end of the stream
                byte[] buffer = new byte[Math.max(stream.available(), 8192)];
                int count = bufferedInputStream.read(buffer);
                // The file is already truncated at this point, so an empty stream leaves a
                // zero-length file.
                if (count == -1) {
                    // Nothing was read
                    z = false;
                } else {
                    // The first chunk was read by the test above, so it is written before the loop
                    // reads again, until read returns -1.
                    do {
                        bufferedOutputStream.write(buffer, 0, count);
                    } while ((count = bufferedInputStream.read(buffer)) != -1);
                }
            } catch (IOException e) {
                Logger2 scope = Logger2.INSTANCE;
                // A failure partway through leaves a partial file on disk, and the method returns
                // false.
                Logger2.logFailure("FileUtils : saveFile", "Failed " + file.getAbsolutePath(), e);
                z = false;
            } finally {
                try {
                    // The input is closed before the output is flushed, and a failure in either
                    // turns the result into false.
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                    if (bufferedOutputStream != null) {
                        bufferedOutputStream.flush();
                    }
                } catch (IOException e) {
                    Logger2 scope = Logger2.INSTANCE;
                    Logger2.logFailure("FileUtils : saveFile", "Failed to close" + file.getAbsolutePath(), e);
                    z = false;
                } finally {
                    if (bufferedOutputStream != null) {
                        // This runs even when the flush failed. An IOException from this close is
                        // not caught at the handler above; it escapes through the Throwable
                        // handler below.
                        bufferedOutputStream.close();
                    }
                }
            }
            return z;
        } catch (Throwable undeclared) {
            // sneakyThrow always throws, so the throw keyword here only satisfies the compiler.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Resolves dirName under folderPath and creates any missing levels. The mkdirs and mkdir
     * results are ignored, so the returned File may still not exist if creation failed.
     */
    public static File getDirectory(String dirName) {
        Intrinsics.checkNotNullParameter(dirName, "dirName");
        File file = new File(getFolderPath(), dirName);
        if (!file.exists()) {
            file.mkdirs();
            file.mkdir();
        }
        return file;
    }

    /* The data followed by its checksum bytes and two zero bytes. */
    public static byte[] encodeWithChecksum(byte[] bytes) {
        ArrayList suffix = new ArrayList(4);
        // The checksum covers all bytes.length data bytes. The two zero bytes are added after it,
        // so it does not cover them.
        suffix.addAll(AppPrefs.checksum(bytes, bytes.length));
        suffix.addAll(ArraysKt.asList(new Byte[]{(byte) 0, (byte) 0}));
        ArrayList result = new ArrayList();
        result.addAll(ArraysKt.asList(bytes));
        result.addAll(suffix);
        // Turns the boxed Byte list back into a primitive array.
        return BinaryUtils.toByteArray(result);
    }

    /**
     * A missing path gives an empty list. For an existing non-directory, listFiles returns null
     * and the null check throws NullPointerException. Entries keep the unspecified order of
     * File.listFiles.
     */
    public static ArrayList<File> listFiles2(File file) {
        if (!file.exists()) {
            return new ArrayList();
        }
        ArrayList files = new ArrayList();
        File[] listFiles = file.listFiles();
        Intrinsics.checkNotNullExpressionValue(listFiles, "listFiles(...)");
        CollectionsKt.addAll(files, listFiles);
        return files;
    }

    public static File getSubFile(File file, String subDirName) {
        Intrinsics.checkNotNullParameter(subDirName, "subDirName");
        // Only joins the path; nothing is checked or created on disk.
        return new File(file, subDirName);
    }

    public static File getFolderFile(String dirName) {
        Intrinsics.checkNotNullParameter(dirName, "dirName");
        // The same path getDirectory builds, but nothing is created.
        return new File(getFolderPath(), dirName);
    }

    public static File getNestedFile(String dirName, String subDirName) {
        Intrinsics.checkNotNullParameter(dirName, "dirName");
        Intrinsics.checkNotNullParameter(subDirName, "subDirName");
        // Builds folderPath/dirName/subDirName without touching the file system.
        return getSubFile(new File(getFolderPath(), dirName), subDirName);
    }

    public static String getFolderPath() {
        String str = folderPath;
        if (str != null) {
            return str;
        }
        Intrinsics.throwUninitializedPropertyAccessException("folderPath");
        // Unreachable, since throwUninitializedPropertyAccessException always throws; it lets the
        // method compile without a return.
        throw null;
    }

    /**
     * Builds and creates folderPath/documents/config/versions/<baseName(name)>/<name>/<code name>,
     * creating the levels in order from the top. MapsKt.getValue throws NoSuchElementException
     * when deviceTypeCode has no entry in ProtocolConstants.codeNames.
     */
    public static File getDeviceFile(DeviceType deviceTypeEntity) {
        Intrinsics.checkNotNullParameter(deviceTypeEntity, "deviceInfo");
        getDirectory("documents");
        getDirectory("documents/config");
        getDirectory("documents/config/versions");
        String str = deviceTypeEntity.deviceTypeName;
        StringBuilder sb = new StringBuilder("documents/config/versions/");
        sb.append(baseName(str));
        getDirectory(sb.toString());
        // sb2 is the base-name folder path, reused as the parent of the type-name level and, below
        // that, the code-name level.
        String sb2 = sb.toString();
        getDirectory(sb2 + "/" + str);
        StringBuilder sb3 = new StringBuilder(sb2 + "/" + str);
        sb3.append("/");
        sb3.append(MapsKt.getValue(ProtocolConstants.codeNames, deviceTypeEntity.deviceTypeCode));
        return getDirectory(sb3.toString());
    }

    /**
     * Creates the folders down to the base-name folder, but the returned File for the full type
     * name inside it is not created.
     */
    public static File getVersionFile(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceTypeName");
        getDirectory("documents");
        getDirectory("documents/config");
        getDirectory("documents/config/versions");
        return new File(getDirectory("documents/config/versions/" + baseName(str)), str);
    }

    /** The app's folder (folderPath). */
    public static String getAppFolderPath() {
        return getFolderPath();
    }

    /** The name a file list shows for a file. */
    public static String displayName(File file) {
        return file.getName();
    }

    /** The version folder of a device type name (see getVersionFile). */
    public static File getUdcDirectory(String str) {
        return getVersionFile(str);
    }

    /**
     * Returns str unchanged when it is empty. Otherwise it checks, ignoring case, for the first of
     * two separators and then the second. On a match it returns the text before that separator's
     * first occurrence. If neither matches, str is returned unchanged.
     */
    public static String baseName(String str) {
        Intrinsics.checkNotNullParameter(str, "deviceTypeName");
        if (str.length() > 0) {
            if (StringsKt.contains(str, "", true)) {
                return (String) StringsKt.split(str, new String[]{""}, false, 0).get(0);
            }
            if (StringsKt.contains(str, "", true)) {
                return (String) StringsKt.split(str, new String[]{""}, false, 0).get(0);
            }
        }
        return str;
    }

    /**
     * Uses the same existence check and creation calls as getDirectory, but for any File, and it
     * ignores their results in the same way.
     */
    public static void ensureDirectory(File file) {
        if (file.exists()) {
            return;
        }
        file.mkdirs();
        file.mkdir();
    }

    /**
     * Overwrites the file with the list's bytes. When z is true, the checksum and two zero bytes
     * from encodeWithChecksum are appended. An IOException is only logged, so callers cannot tell
     * that the write failed.
     */
    public static void saveData(ArrayList data, File file, boolean z) {
        try {
            Intrinsics.checkNotNullParameter(data, "data");
            BufferedOutputStream bufferedOutputStream = null;
            try {
                bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(file, false));
                if (z) {
                    bufferedOutputStream.write(encodeWithChecksum(BinaryUtils.toByteArray(data)));
                } else {
                    bufferedOutputStream.write(BinaryUtils.toByteArray(data));
                }
            } catch (IOException e) {
                Logger2 scope = Logger2.INSTANCE;
                Logger2.logError("File copy", "Failed " + file.getAbsolutePath(), e);
                Logger2.log("FileUtils", "Failed to write " + e.getLocalizedMessage());
            } finally {
                if (bufferedOutputStream != null) {
                    try {
                        bufferedOutputStream.flush();
                    } catch (IOException e) {
                        Logger2 scope = Logger2.INSTANCE;
                        Logger2.log("FileUtils", "Failed to close " + e.getLocalizedMessage());
                        Logger2 scope2 = Logger2.INSTANCE;
                        Logger2.logError("FileUtils", "Failed " + file.getAbsolutePath(), e);
                    } finally {
                        // This close runs after a failed flush too. Its IOException leaves through
                        // the Throwable handler and is rethrown unchecked.
                        bufferedOutputStream.close();
                    }
                }
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    /* Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
