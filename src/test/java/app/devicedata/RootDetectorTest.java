/*
 * Checks RootDetector under Robolectric. On the stock emulated environment, the package, binary,
 * property, writable-path, su and native checks all report nothing. Once a package is registered
 * with the shadow package manager, the package check over RootPaths.knownRootApps reports it. Each
 * test builds its detector from the application context, with false as the second argument.
 */
package app.devicedata;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import security.RootPaths;

/** The launcher's root checks: a plain phone passes them, a phone with a root app does not. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RootDetectorTest {

    @Test
    public void plainPhoneHasNoRootSigns() {
        Context context = RuntimeEnvironment.getApplication();
        RootDetector detector = new RootDetector(context, false);
        // The arrays are wrapped in ArrayLists to match the list parameter of
        // isAnyPackageInstalled.
        assertFalse(detector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownRootApps))));
        assertFalse(detector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownDangerousApps))));
        assertFalse(RootDetector.checkForBinary("su"));
        assertFalse(RootDetector.checkForBinary("magisk"));
        assertFalse(RootDetector.checkForBinary("busybox"));
        assertFalse(RootDetector.checkForDangerousProps());
        assertFalse(RootDetector.checkForRWPaths());
        assertFalse(RootDetector.checkSuExists());
        assertFalse(RootDetector.checkForRootNative());
    }

    @Test
    public void installedRootAppIsFound() {
        Context context = RuntimeEnvironment.getApplication();
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // The package is registered before the detector is built and queried, and the assertion
        // below expects this name to be among RootPaths.knownRootApps.
        shadowOf(context.getPackageManager()).installPackage(magisk);
        RootDetector detector = new RootDetector(context, false);
        assertTrue(detector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownRootApps))));
    }
}
