/*
 * Checks the app's start and its first screens under Robolectric. Each test builds its activity
 * directly and then checks what it started, showed or wrote. Launcher tests call setUpPhone so the
 * checks see an ordinary phone, add at most one difference, then read the dialog and the next
 * started intent. Home, menu and file tests skip the launcher, and time is moved on the main
 * looper before any posted result is read.
 */
package com.honeywell.easyset.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;

import app.ble.ScanFragment;
import app.io.files.FileUtils;

import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.about.AboutActivity;
import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.launcher.LauncherActivity;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: the launcher's checks on a phone set up as a person's would be (Gboard chosen, the
 * app installed from the Play Store) hand on to the home screen; on a rooted phone the launcher
 * shows its dialog and its button closes the app. The home screen and one menu item.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class)
public class StartTest {

    /**
     * Robolectric gives each test a fresh application, so this state must be set again in every
     * test that needs it.
     */
    private static void setUpPhone() {
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
            "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
    }

    @Test
    public void launcherChecksPassToHome() {
        setUpPhone();
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        // Read right after setup, before any idling, so that a dialog shown while the launcher was
        // created fails here instead of being missed.
        assertEquals("no check stopped the start", null, ShadowDialog.getLatestDialog());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(launcher.get()).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.get().isFinishing());
    }

    @Test
    public void rootedPhoneStopsTheStart() {
        setUpPhone();
        PackageInfo magisk = new PackageInfo();
        magisk.packageName = "com.topjohnwu.magisk";
        // Registering a package under this name is what makes the phone look rooted to the
        // launcher's check in this test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(magisk);
        ActivityController<LauncherActivity> launcher = Robolectric.buildActivity(LauncherActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("the root dialog", dialog);
        assertTrue(dialog.isShowing());
        // The person reads it and presses its only button.
        Button ok = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_POSITIVE);
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        // Finishing with no intent started means the app closed rather than going on to the home
        // screen.
        assertTrue(launcher.get().isFinishing());
        assertEquals(null, shadowOf(launcher.get()).getNextStartedActivity());
    }

    @Test
    public void homeShowsTheDeviceList() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Fragment transactions committed during setup may still be posted, so the looper is idled
        // before the container is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(2131296715) instanceof ScanFragment);
        assertNotNull(home.findViewById(2131296454));
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        pressBack(home);
        assertEquals(home.getString(com.honeywell.easyset.R.string.exit_press_back_again), ShadowToast.getTextOfLatestToast());
        // One press only shows the prompt, and the activity must stay open.
        assertFalse(home.isFinishing());
        // the second press ends the process: System.exit is stopped here and reported
        SecurityManager none = System.getSecurityManager();
        // The empty checkPermission lets every other operation through, so exit is the only thing
        // this manager blocks.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(java.security.Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                // Turns System.exit into an exception that carries the status, so the test JVM
                // keeps running and the status can be compared below.
                throw new SecurityException("exit " + status);
            }
        });
        try {
            pressBack(home);
            // Reached only if the second press returned without calling System.exit.
            fail("the app did not exit");
        } catch (SecurityException exit) {
            assertEquals("exit 0", exit.getMessage());
        } finally {
            System.setSecurityManager(none);
        }
        // True even though exit threw, which shows that finish ran before System.exit on the
        // second press.
        assertTrue(home.isFinishing());
    }

    private static void pressBack(HomeActivity home) {
        // A full press is a down event followed by an up event, and sending both matches what a
        // real back key delivers.
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        home.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void menuAboutOpensAbout() {
        HamburgerActivity menu = Robolectric.buildActivity(HamburgerActivity.class).setup().get();
        menu.findViewById(com.honeywell.easyset.R.id.menu_about).performClick();
        Intent next = shadowOf(menu).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aFirmwareFileOpenedFromAnotherAppIsKeptAsFota() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // FileProvider.getUriForFile throws IllegalArgumentException when the authority's
        // configured paths do not cover the file, which is why it sits under the external cache
        // directory.
        File shared = new File(app.getExternalCacheDir(), "udc_v9.bin");
        // Arbitrary bytes; the test only checks that they arrive unchanged.
        byte[] image = {3, 1, 2, 3, 4};
        Files.write(shared.toPath(), image);
        Uri uri = FileProvider.getUriForFile(app, "com.honeywell.easyset.provider", shared);
        // An ACTION_VIEW intent with a content URI is how another app hands over a file, and setup
        // delivers it to the home screen as it is created.
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, uri)).setup();
        // Lets any posted copy finish before the target file is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The firmware upgrade reads bin/FOTA.bin only.
        assertArrayEquals(image, Files.readAllBytes(new File(FileUtils.getFolderFile("bin"), "FOTA.bin").toPath()));
    }
}
