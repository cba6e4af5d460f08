/*
 * Runs a full start of the app under Robolectric and reports what each screen shows, without
 * asserting anything. It first prepares the phone and a simulated controller. It then builds the
 * launcher, follows the intent it starts to build the next screen, and clicks a view there while
 * time passes. After each stage, print idles the main looper, lists the texts through printTexts
 * and saves a PNG of the window once it has a size.
 */
package com.honeywell.easyset.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ble2.AppPrefs;

import com.honeywell.easyset.UDCApplication;
import com.honeywell.easyset.launcher.LauncherActivity;

import controller.SimulatedController;
import controller.SimulatedControllerLink;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does (UDCApplication, then LauncherActivity) on a phone set up as a
 * person's would be, with a simulated controller on the air, and prints what each screen shows;
 * screenshots go to target/screens. Run: mvn ... test -Dtest=StartRunner
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = UDCApplication.class, qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRunner {

    /**
     * Posted main-looper work runs first, so the texts and picture show the screen after its
     * pending updates rather than as it stood when setup returned.
     */
    private static void print(String screen, Activity activity) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + screen + " (" + activity.getClass().getSimpleName() + ")");
        printTexts(root, "  ");
        File folder = new File("target/screens");
        folder.mkdirs();
        // A window that is not laid out yet reports zero width or height, which
        // Bitmap.createBitmap rejects, so such a screen gets its texts printed but no screenshot.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(folder, screen + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("  screenshot: target/screens/" + screen + ".png");
        }
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView text in tree order. The indent
     * is passed on unchanged, so the output is a flat list. A view that is not VISIBLE stops the
     * walk for its whole subtree, so a hidden parent hides its children's texts too.
     */
    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The phone: Gboard chosen in Settings, the app installed from the Play Store, Bluetooth on.
        Settings.Secure.putString(app.getContentResolver(), "default_input_method",
            "com.google.android.inputmethod.latin/com.android.inputmethod.latin.LatinIME");
        shadowOf(app.getPackageManager()).setInstallSourceInfo(app.getPackageName(), "com.android.vending", "com.android.vending");
        shadowOf(app).grantPermissions("android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT",
            "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION");
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        SimulatedController controller = new SimulatedController(SimulatedController.Model.UDC2800, "1234", "1.2", true);
        // Sets the app's CRC flag to the controller's, so both sides agree on whether a CRC
        // follows each frame.
        AppPrefs.crcEnabled = controller.crc;
        // Created before any activity, so the controller is already on the air when the home
        // screen scans.
        new SimulatedControllerLink(app, controller, 30);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        print("launcher", launcher);
        // The looper clock stands still under Robolectric, so moving it 250 ms lets a delayed
        // hand-off posted by the launcher run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(launcher).getNextStartedActivity();
        // No started intent means a launcher check kept the app from moving on, so there is no
        // next screen to print.
        if (next == null) {
            System.out.println("The launcher's checks stopped the start.");
            return;
        }
        // Builds whichever activity the launcher asked for, by its class name, and passes the
        // launcher's intent so that any extras reach it.
        Activity home = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print("home", home);
        // The refresh icon scans; the list shows what was found.
        home.findViewById(2131296717).performClick();
        // Eleven seconds of looper time pass, so scan work and list updates posted within that
        // window run before the list is printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        print("home-devices", home);
    }
}
