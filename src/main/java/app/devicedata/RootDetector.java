package app.devicedata;

import android.content.Context;
import android.content.pm.PackageManager;

import security.RootPaths;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Root checks of the launcher: installed root or dangerous packages, su/busybox/magisk binaries,
 * dangerous system properties and writable system mounts. Commands run through the device's own
 * shell tools under /system/bin; where they cannot run, that check finds nothing.
 */
public final class RootDetector {
    private static final String SYSTEM_BIN = "/system/bin/";
    public final Context context;
    public final boolean loggingEnabled;

    public RootDetector(Context context, boolean loggingEnabled) {
        this.context = context;
        this.loggingEnabled = loggingEnabled;
    }

    /** True when any of the packages is installed. */
    public boolean isAnyPackageInstalled(List<String> packages) {
        PackageManager pm = context.getPackageManager();
        for (String packageName : packages) {
            try {
                pm.getPackageInfo(packageName, 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /** True when the file name exists in one of the su folders. */
    public static boolean checkForBinary(String fileName) {
        for (String path : RootPaths.suPaths) {
            if (new File(path, fileName).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when a system property holds the value it has on a rooted or debug build. */
    public static boolean checkForDangerousProps() {
        List<String> lines = run(SYSTEM_BIN + "getprop");
        for (String line : lines) {
            for (String[] prop : RootPaths.dangerousProps) {
                if (line.contains("[" + prop[0] + "]") && line.contains("[" + prop[1] + "]")) {
                    return true;
                }
            }
        }
        return false;
    }

    /** True when a system mount point that should be read-only is mounted read-write. */
    public static boolean checkForRWPaths() {
        for (String line : run(SYSTEM_BIN + "mount")) {
            String[] args = line.split(" ");
            String mountPoint;
            String options;
            if (args.length >= 6 && "on".equals(args[1])) {
                // "device on mountpoint type fs (options)"
                mountPoint = args[2];
                options = args[5].replace("(", "").replace(")", "");
            } else if (args.length >= 4) {
                // "device mountpoint fs options"
                mountPoint = args[1];
                options = args[3];
            } else {
                continue;
            }
            for (String path : RootPaths.pathsThatShouldNotBeWritable) {
                if (mountPoint.equalsIgnoreCase(path)) {
                    for (String option : options.split(",")) {
                        if (option.equalsIgnoreCase("rw")) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** True when the device's shell finds su on its path. */
    public static boolean checkSuExists() {
        return !run(SYSTEM_BIN + "sh", "-c", "which su").isEmpty();
    }

    /** True when su can be found by a direct look-up of each su folder's entries. */
    public static boolean checkForRootNative() {
        for (String path : RootPaths.suPaths) {
            String[] names = new File(path).list();
            if (names == null) {
                continue;
            }
            for (String name : names) {
                if (name.equals("su")) {
                    return true;
                }
            }
        }
        return false;
    }

    // Runs a command and returns its output lines; none when it cannot run.
    private static List<String> run(String... command) {
        List<String> lines = new ArrayList<>();
        if (!new File(command[0]).exists()) {
            return lines;
        }
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(command);
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.trim().isEmpty()) {
                    lines.add(line);
                }
            }
        } catch (Exception e) {
            // the command is not available
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return lines;
    }
}
