/*
 * Runs a chain of device checks when the activity is created: root indicators, the debuggable
 * flag, emulator build values, the selected keyboard, and where the app was installed from. For
 * the first check that fails it shows a dialog, and each dialog button carries a LauncherAction
 * with its own code. A later check runs only if every earlier one passed. The keyboard check can
 * also pass through a per-keyboard flag in AppPrefs.preferences. The HomeRedirectTask is posted
 * only when no dialog was shown.
 */
package com.honeywell.easyset.launcher;

import app.dialog.AlertDialogBuilder;

import launcher.actions.DeferredAction;
import launcher.actions.HomeRedirectTask;
import launcher.actions.LauncherAction;

import app.io.files.Logger2;

import security.RootPaths;

import app.ble2.AppPrefs;
import app.ble2.BluetoothActivity;

import app.devicedata.RootDetector;

import app.constants.FileTypeRegistry;

import g3.o_2;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;

public final class LauncherActivity extends BluetoothActivity {
  public static final int DEFAULT_CODE = 0;

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(2131492957);
    Context applicationContext = getApplicationContext();
    RootDetector rootDetector = new RootDetector(applicationContext, false);
    String tags = Build.TAGS;
    // A null Build.TAGS counts as not test-keys. The value is computed once and reused in both
    // passes of the chain below.
    boolean testKeys = tags != null && tags.contains("test-keys");
    // The root checks run twice; the second pass also looks for busybox.
    boolean rooted = rootDetector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownRootApps)))
        || rootDetector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownDangerousApps)))
        || RootDetector.checkForBinary("su")
        || RootDetector.checkForDangerousProps()
        || RootDetector.checkForRWPaths()
        || testKeys
        || RootDetector.checkSuExists()
        || RootDetector.checkForRootNative()
        || RootDetector.checkForBinary("magisk")
        || rootDetector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownRootApps)))
        || rootDetector.isAnyPackageInstalled(new ArrayList<>(Arrays.asList(RootPaths.knownDangerousApps)))
        || RootDetector.checkForBinary("su")
        || RootDetector.checkForBinary("busybox")
        || RootDetector.checkForDangerousProps()
        || RootDetector.checkForRWPaths()
        || testKeys
        || RootDetector.checkSuExists()
        || RootDetector.checkForRootNative()
        || RootDetector.checkForBinary("magisk");

    // Ends false on every branch that shows a dialog, and true only when all checks pass.
    boolean proceed;
    // The chain short-circuits, so the first true check stops the rest from running.
    if (rooted) {
      AlertDialogBuilder alertDialogBuilderRooted = new AlertDialogBuilder(10, false);
      String title = getResources().getString(2131820839);
      String message = getResources().getString(2131821004);
      String button = getResources().getString(2131820836);
      // Action code 1 marks the rooted dialog. Codes 2 and 3 below mark the debuggable and
      // emulator dialogs, and 96 is passed through unchanged each time.
      AlertDialogBuilder.showWithDefaults(alertDialogBuilderRooted, this, title, message, button, new LauncherAction(this, 1), null, 96);
      proceed = false;
    } else if ((applicationContext.getApplicationInfo().flags & 2) > 0) {
      // debuggable build
      AlertDialogBuilder alertDialogBuilderDebuggable = new AlertDialogBuilder(10, false);
      String title = getResources().getString(2131820839);
      String message = getResources().getString(2131820679);
      String button = getResources().getString(2131820836);
      AlertDialogBuilder.showWithDefaults(alertDialogBuilderDebuggable, this, title, message, button, new LauncherAction(this, 2), null, 96);
      proceed = false;
    } else {
      String product = Build.PRODUCT;
      // Build.PRODUCT must equal one of these names exactly.
      boolean emulator = "google_sdk".equals(product) || "sdk_google_phone_x86".equals(product)
          || "sdk".equals(product) || "sdk_x86".equals(product) || "vbox86p".equals(product);
      // Any one of these four build-field tests marks the device as an emulator, in addition to
      // the product match above.
      if (o_2.b0(Build.FINGERPRINT, "generic", false)
          || o_2.b0(Build.MANUFACTURER, "Genymotion", false)
          || o_2.b0(Build.MODEL, "Emulator", false)
          || o_2.b0(Build.MODEL, "Android SDK built for x86", false)) {
        emulator = true;
      }
      // Here brand and device must both pass; either one alone is not enough.
      if (o_2.b0(Build.BRAND, "generic", false) && o_2.b0(Build.DEVICE, "generic", false)) {
        emulator = true;
      }

      if (emulator) {
        AlertDialogBuilder alertDialogBuilderEmulatorsDialog = new AlertDialogBuilder(10, false);
        String title = getResources().getString(2131820839);
        String message = getResources().getString(2131820706);
        String button = getResources().getString(2131820836);
        AlertDialogBuilder.showWithDefaults(alertDialogBuilderEmulatorsDialog, this, title, message, button, new LauncherAction(this, 3), null, 96);
        proceed = false;
      } else {
        // The keyboard must be a known one or one the user already accepted.
        ArrayList<String> kownIMEList = FileTypeRegistry.knownInputMethods;
        String defaultInputMethod = Settings.Secure.getString(applicationContext.getContentResolver(), "default_input_method");
        boolean checkNonGBoardKeyboardSelected = false;

        // The loop does not break, but one match is enough to set the flag to true.
        for (String s : kownIMEList) {
          Intrinsics.checkNotNull(defaultInputMethod);
          if (o_2.b0(defaultInputMethod, s, false))
            checkNonGBoardKeyboardSelected = true;
        }

        if (!checkNonGBoardKeyboardSelected) {
          Intrinsics.checkNotNull(defaultInputMethod);
          SharedPreferences preference = AppPrefs.preferences;
          // The fallback is a boolean stored under the input-method id. A missing preferences
          // object or a missing key counts as not accepted.
          checkNonGBoardKeyboardSelected = preference != null && preference.getBoolean(defaultInputMethod, false);
          if (!checkNonGBoardKeyboardSelected) {
            AlertDialogBuilder alertDialogBuilderKeyBoards = new AlertDialogBuilder(10, false);
            String title = getResources().getString(2131821020);
            String message = getResources().getString(2131820769);
            String positiveButton = getResources().getString(2131820584);
            // The positive button uses action code 0. The negative button gets a DeferredAction
            // that carries the input-method id.
            alertDialogBuilderKeyBoards.show(this, title, message, positiveButton, new LauncherAction(this, 0), getResources().getString(2131820591), new DeferredAction(defaultInputMethod, 0, this));
          }
        }

        // The keyboard dialog stays up and the launch stops here.
        if (!checkNonGBoardKeyboardSelected) {
          proceed = false;
        } else {
          // The app is expected to come from the Play Store.
          boolean checkAppInstallation;
          try {
            InstallSourceInfo installSourceInfo = applicationContext.getPackageManager().getInstallSourceInfo(applicationContext.getPackageName());
            String installingPackageName = installSourceInfo.getInstallingPackageName();
            // Any installer other than "com.android.vending", including none at all, is treated as
            // an installation problem.
            checkAppInstallation = installingPackageName == null || !installingPackageName.equals("com.android.vending");
          } catch (IllegalArgumentException e) {
            // This exception is only logged and counts as no problem, so the launch goes on.
            Logger2.log("IllegalArgumentException " + applicationContext.getPackageName());
            checkAppInstallation = false;
          } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown as is and is not wrapped or handled.
            throw sneakyThrow(e);
          }

          if (checkAppInstallation) {
            AlertDialogBuilder alertDialogBuilderAppInstallationProblem = new AlertDialogBuilder(10, false);
            String title = getResources().getString(2131821020);
            String message = getResources().getString(2131821049);
            String positiveButton = getResources().getString(2131820586);
            // Action codes 5 and 6 separate the two buttons of the installation dialog.
            alertDialogBuilderAppInstallationProblem.show(this, title, message, positiveButton, new LauncherAction(this, 5), getResources().getString(2131820587), new LauncherAction(this, 6));
          }
          proceed = !checkAppInstallation;
        }
      }
    }

    if (proceed) {
      // The task runs on the main thread 200 ms after onCreate returns.
      Handler handler = new Handler(Looper.getMainLooper());
      handler.postDelayed(new HomeRedirectTask(this, 0), 200L);
    }
  }

  @Override
  public final void onBluetoothReady() {

  }

  // Rethrows a checked exception without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
