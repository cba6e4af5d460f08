/*
 * Runs the home screen: it inflates a title bar with two tabs and a fragment container, shows the
 * device scan fragment first and swaps in the dashboard fragment on request. It also imports files
 * handed over by intents, both at creation and through onNewIntent. handleIntent reads the shared
 * file's display name and picks a folder by its .bin, .cvt or .csv suffix. It then copies the
 * content there and starts firmware upgrade, loads the config into ConfigViewModel or opens the
 * downloads screen. A shared AlertDialogBuilder owns the progress dialog shown during the copy.
 */
package com.honeywell.easyset.home;

import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.contract.ActivityResultContracts;

import base.BaseActivity;

import app.bluetooth.BleConnection;

import collections.CollectionsKt;

import com.honeywell.easyset.downloads.DownloadsActivity;
import com.honeywell.easyset.firmwareupgrade.FirmwareUpgradeActivity;
import com.honeywell.easyset.ui.titleview.HomeTitleView;

import config.ConfigViewModel;

import androidx.activity.result.ActivityResultLauncher;

import app.dashboard.DashboardFragment;

import databinding.TitleLayoutBinding;

import app.dialog.AlertDialogBuilder;

import fragment.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import app.ble.ScanFragment;
import app.ble.HomeClickListener;
import app.ble.RunnableTask;
import app.ble.ResultDispatcher;
import app.ble.RefreshViewModel;
import app.ble.HomeProvider;

import io.FilesKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jvm.Reflection;

import androidx.lifecycle.ViewModelLazy;

import runnable.IndexedRunnable;

import sequences.SequencesKt;

import kotlin.text.Regex;
import text.StringsKt;

import utils.AppLogger;
import utils.FileUtils;
import utils.MatchValueMapper;
import androidx.viewbinding.ViewBindings;

public final class HomeActivity extends BaseActivity {
    public static final int INITIAL_STATE;
    public static final int defaultCode = 0;
    /**
     * Starts at 0, so the first back press always falls outside the 2000 ms window and only shows
     * the toast.
     */
    public long lastBackPressTime;
    /**
     * Holds the progress dialog that handleIntent creates and dismisses; the alerts use their own
     * throwaway builders.
     */
    public final AlertDialogBuilder dialogBuilder;
    public TitleLayoutBinding binding;
    public ScanFragment deviceListFragment;
    public DashboardFragment dashboardFragment;
    /**
     * Three states: TRUE after a config file is imported, FALSE after onPause, null after
     * onDestroy.
     */
    public Boolean configFileLoaded;
    public File configFile;
    /**
     * The three providers fill ViewModelLazy's store, factory and extras slots in that order; the
     * view model is only built on the first getValue call.
     */
    public final ViewModelLazy homeViewModel = new ViewModelLazy(Reflection.a(RefreshViewModel.class), new HomeProvider(this, 1), new HomeProvider(this, 0), new HomeProvider(this, 2));
    public final ViewModelLazy configViewModel = new ViewModelLazy(Reflection.a(ConfigViewModel.class), new HomeProvider(this, 4), new HomeProvider(this, 3), new HomeProvider(this, 5));
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches the started state.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(0, this));

    static {
        INITIAL_STATE = 0;
    }

    public HomeActivity() {
        this.dialogBuilder = new AlertDialogBuilder(10, false);
    }

    /**
     * Returns the provider's "_display_name" column reduced to its last path segment by
     * File.getName, or null when the query gives no cursor, the column is absent or the cursor is
     * empty.
     */
    public final String getFileName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            String result;
            int nameIndex = cursor.getColumnIndex("_display_name");
            if (nameIndex >= 0 && cursor.moveToFirst()) {
                result = cursor.getString(nameIndex);
                if (result != null) {
                    result = new File(result).getName();
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            // Runs on every return path, including the null-result ones, so the cursor never
            // outlives the call.
            cursor.close();
        }
    }

    /**
     * Does nothing unless the intent carries data or clip data; the direct data URI is preferred
     * over the first clip item both for the name and for the content stream.
     */
    public final void handleIntent(Intent intent) {
        if ((intent != null ? intent.getData() : null) != null
                || (intent != null ? intent.getClipData() : null) != null) {
            File targetDir = new File(FileUtils.getRootPath(), "downloads");
            String fileName;
            if (intent.getData() != null) {
                fileName = getFileName(intent.getData());
            } else if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                fileName = getFileName(clipData.getItemAt(0).getUri());
            } else {
                fileName = "";
            }
            // An empty or null name means no suffix can be matched, so the user gets the error
            // alert and no progress dialog is shown.
            if (fileName == null || fileName.length() <= 0) {
                AppLogger.log("File Name " + fileName);
                dialogBuilder.dismissProgressDialog();
                AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                        getResources().getString(2131820710), getResources().getString(2131820729),
                        getResources().getString(2131820589), null, null, 112);
                return;
            }
            // Locale.ROOT keeps the lower-casing independent of the device language, so
            // "SETUP.CVT" still matches ".cvt".
            Locale locale = Locale.ROOT;
            File destination;
            if (fileName.toLowerCase(locale).endsWith(".bin")) {
                targetDir = new File(FileUtils.getRootPath(), "bin");
                // After this rename fileName is "FOTA.bin", so the .cvt and .csv checks below
                // cannot also match and the later .bin branch still does.
                fileName = "FOTA.bin";
                destination = new File(targetDir, fileName);
            } else {
                destination = null;
            }
            if (fileName.toLowerCase(locale).endsWith(".cvt")) {
                targetDir = new File(FileUtils.getRootPath(), "temp");
                FileUtils.createDirectory(targetDir);
                destination = new File(targetDir, fileName);
            }
            if (fileName.toLowerCase(locale).endsWith(".csv")) {
                // Keeps the initial "downloads" folder; unlike the .cvt case no directory is
                // created here.
                destination = new File(targetDir, fileName);
            }
            dialogBuilder.progressDialog = new ProgressDialog(this);
            dialogBuilder.getProgressDialog().setContentView(2131492960);
            dialogBuilder.getProgressDialog().setCancelable(false);
            dialogBuilder.getProgressDialog().show();
            Uri data;
            if (intent.getData() != null) {
                data = intent.getData();
            } else if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                if (clipData.getItemCount() > 0) {
                    data = intent.getClipData().getItemAt(0).getUri();
                } else {
                    data = null;
                }
            } else {
                data = null;
            }
            // Reached for any other suffix: the progress dialog just shown is dismissed again
            // before the error alert.
            if (destination == null) {
                AppLogger.log("File Name " + fileName);
                dialogBuilder.dismissProgressDialog();
                AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                        getResources().getString(2131820710), getResources().getString(2131820729),
                        getResources().getString(2131820589), null, null, 112);
                return;
            }
            if (data != null) {
                InputStream stream;
                try {
                    stream = getContentResolver().openInputStream(data);
                } catch (FileNotFoundException e) {
                    // sneakyThrow rethrows the FileNotFoundException unchecked; the throw keyword
                    // only tells the compiler that stream is assigned on every path that
                    // continues.
                    throw sneakyThrow(e);
                }
                File savedFile = null;
                if (stream != null) {
                    String savedName;
                    // When FilesKt.z0 of the destination is "bin" or "icl", the fixed name is kept
                    // and an existing file is written over; everything else goes through the
                    // free-name search.
                    if (!FilesKt.z0(destination).equals("bin") && !FilesKt.z0(destination).equals("icl")) {
                        // Find a free name by appending or bumping a "-<number>" suffix.
                        FileUtils.fileIndex = 0;
                        // fileIndex and nameResolved are static fields on FileUtils, so they are
                        // reset here and nameResolved again after the loop; any other code using
                        // them in between would corrupt the search.
                        FileUtils.nameResolved = false;
                        String baseName = FilesKt.A0(destination);
                        String extension = FilesKt.z0(destination);
                        File candidate = destination;
                        // Each pass tests one candidate and builds the next name from baseName,
                        // ending when a candidate does not exist; baseName then holds the free
                        // name.
                        while (!FileUtils.nameResolved) {
                            if (candidate.exists()) {
                                boolean digitsOnly = TextUtils.isDigitsOnly((CharSequence) CollectionsKt.P0(
                                        StringsKt.n0(baseName, new String[]{"-"}, 6)));
                                Regex regex = FileUtils.numberRegex;
                                if (baseName.length() < 0) {
                                    throw new IndexOutOfBoundsException(
                                            "Start index out of bounds: 0, input length: " + baseName.length());
                                }
                                kotlin.sequences.Sequence matchSequence = regex.findAll(baseName, 0);
                                List matches = SequencesKt.i0(kotlin.sequences.SequencesKt.map(matchSequence, new MatchValueMapper(0)));
                                // The index is taken from the last number in the name only when
                                // the piece checked by digitsOnly is all digits, so a name like
                                // "report-3" continues at 3 instead of restarting.
                                if (digitsOnly && !matches.isEmpty()) {
                                    try {
                                        FileUtils.fileIndex = Integer.parseInt((String) CollectionsKt.P0(matches));
                                    } catch (NumberFormatException e) {
                                        FileUtils.fileIndex = 0;
                                    }
                                }
                                // Worked example: baseName "report" with no dash (dashIndex -1)
                                // and fileIndex 0 gives "report-1". "report-3" with dashIndex 6
                                // and fileIndex 3 gives "report-4", since everything up to the
                                // dash is kept.
                                FileUtils.fileIndex++;
                                int dashIndex = StringsKt.h0(6, baseName, "-");
                                if (dashIndex != -1) {
                                    baseName = baseName.substring(0, dashIndex + 1) + FileUtils.fileIndex;
                                } else {
                                    baseName = baseName + "-" + FileUtils.fileIndex;
                                }
                                candidate = new File(destination.getParentFile(), baseName + "." + extension);
                            } else {
                                FileUtils.nameResolved = true;
                            }
                        }
                        FileUtils.nameResolved = false;
                        savedName = baseName + "." + extension;
                    } else {
                        savedName = destination.getName();
                    }
                    // On failure savedFile stays null, which later makes the .cvt branch return
                    // without loading anything.
                    if (FileUtils.copyToFile(stream, new File(destination.getParent(), savedName))) {
                        savedFile = new File(destination.getParent(), savedName);
                        AppLogger.logDebug("File copy", "Copied to " + savedFile.getAbsolutePath());
                    } else {
                        AppLogger.logDebug("File copy", "File not saved ");
                        Toast.makeText(this, "File can not be saved, try again", 0).show();
                    }
                }
                // Dismissed once the copy is done, whether or not the copy succeeded and even when
                // no stream could be opened.
                dialogBuilder.dismissProgressDialog();
                Locale rootLocale = Locale.ROOT;
                if (fileName.toLowerCase(rootLocale).endsWith(".bin")) {
                    // The firmware upgrade screen opens only with a device already connected;
                    // otherwise the copied FOTA.bin is just left in place.
                    if (BaseActivity.isDeviceConnected()) {
                        startActivity(new Intent(this, FirmwareUpgradeActivity.class));
                        return;
                    }
                    AppLogger.logDebug("Home", "Nothing to handle");
                    return;
                }
                if (fileName.toLowerCase(rootLocale).endsWith(".cvt")) {
                    if (savedFile == null) {
                        return;
                    }
                    // configFileLoaded and configFile are set before saveFile runs, so they stay
                    // set even when saveFile throws.
                    configFileLoaded = Boolean.TRUE;
                    configFile = savedFile;
                    byte[] bytes = FilesKt.B0(savedFile);
                    try {
                        ((ConfigViewModel) configViewModel.getValue()).saveFile(fileName, bytes);
                        // RunnableTask runs on the main thread 150 ms after the config bytes are
                        // handed to ConfigViewModel.
                        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(0, this), 150L);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        // An ArrayIndexOutOfBoundsException from saveFile shows an alert with a
                        // message different from the unsupported-file one.
                        AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                                getResources().getString(2131820710), getResources().getString(2131821000),
                                getResources().getString(2131820589), null, null, 112);
                    }
                } else {
                    if (fileName.toLowerCase(rootLocale).endsWith(".csv")) {
                        startActivity(new Intent(this, DownloadsActivity.class));
                        return;
                    }
                    AppLogger.log("File Name " + fileName);
                    AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                            getResources().getString(2131820710), getResources().getString(2131820729),
                            getResources().getString(2131820589), null, null, 112);
                }
            }
        }
    }

    /**
     * Selects the dashboard tab, hides the indicator view (4 is View.INVISIBLE) and puts the
     * dashboard fragment in the 2131296715 container; the fragment instance is created once and
     * reused on later calls.
     */
    public final void showDashboard() {
        AppLogger.logInfo("HomeActivity", "Dashboard clicked");
        clearTabSelection();
        ((HomeTitleView) binding.titleView).getHomeDashboardStr().setSelected(true);
        ((HomeTitleView) binding.titleView).indicatorView.setVisibility(4);
        FragmentManager fragmentManager = getSupportFragmentManager();
        BackStackRecord transaction = new BackStackRecord(fragmentManager);
        if (dashboardFragment == null) {
            dashboardFragment = new DashboardFragment();
        }
        transaction.i(2131296715, dashboardFragment, null);
        // IndexedRunnable is posted 400 ms ahead, so it runs after the transaction below has been
        // passed to d().
        new Handler(Looper.getMainLooper()).postDelayed(new IndexedRunnable(3, this), 400L);
        transaction.d();
    }

    @Override
    public final void onBackPressed() {
        // Example: a press at 10000 ms stores 10000; a second press at 11500 ms satisfies 12000 >
        // 11500 and exits the process, while one at 12500 ms only shows the toast again.
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(2131820711), 0).show();
        }
        // Updated on both branches, so each toast press restarts the 2000 ms window.
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492952, null, false);
        // missingId tracks which of the two required views was checked last, so the exception
        // below names the one that was not found.
        int missingId = 2131296454;
        HomeTitleView titleView = (HomeTitleView) ViewBindings.findChildViewById(view, 2131296454);
        if (titleView != null) {
            missingId = 2131296715;
            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296715) != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                // binding must be set before handleIntent and the listeners below, because
                // clearTabSelection and the title view accessors read it.
                binding = new TitleLayoutBinding(layout, titleView, 2);
                setContentView(layout);
                handleIntent(getIntent());
                ((HomeTitleView) binding.titleView).getHomeDashboardStr().setOnClickListener(new HomeClickListener(this, 0));
                ((HomeTitleView) binding.titleView).getHomeSelectDeviceStr().setOnClickListener(new HomeClickListener(this, 1));
                ((HomeTitleView) binding.titleView).getHomeTitleMenu().setOnClickListener(new HomeClickListener(this, 2));
                ((HomeTitleView) binding.titleView).getHomeTitleRefresh().setOnClickListener(new HomeClickListener(this, 3));
                AppLogger.logInfo("HomeActivity", "Home screen displayed");
                clearTabSelection();
                ((HomeTitleView) binding.titleView).getHomeSelectDeviceStr().setSelected(true);
                // The scan fragment is kept in a field so onBluetoothStateChanged can reach its
                // device list later.
                if (deviceListFragment == null) {
                    deviceListFragment = new ScanFragment();
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                BackStackRecord transaction = new BackStackRecord(fragmentManager);
                transaction.i(2131296715, deviceListFragment, null);
                transaction.d();
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // Drops the BLE link and the imported-config state together with the activity.
        BleConnection.disconnect();
        configFileLoaded = null;
        configFile = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Files shared while this activity already exists arrive here and take the same import
        // path as at creation.
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        // Only the flag is reset; configFile keeps pointing at the last imported file until
        // onDestroy.
        configFileLoaded = Boolean.FALSE;
        super.onPause();
    }

    @Override
    public final void onBluetoothStateChanged() {
        // bluetoothAdapter comes from BaseActivity and is read without a null check.
        BluetoothAdapter adapter = bluetoothAdapter;
        // 10 == BluetoothAdapter.STATE_OFF: clear the listed devices
        if (adapter.getState() == 10) {
            ScanFragment fragment = deviceListFragment;
            if (fragment != null) {
                // Publishes a new empty list to the scan fragment's device list when that fragment
                // and list exist; other states leave the list untouched.
                androidx.lifecycle.z_2 devices = fragment.getViewModel().deviceList;
                if (devices != null) {
                    devices.f(new ArrayList<>());
                }
            }
        }
    }

    /**
     * Public entry point that only forwards to showDashboard.
     */
    public final void openDashboard() {
        showDashboard();
    }

    public final void deselectTabs() {
        clearTabSelection();
    }

    /**
     * Requires binding, so it may only run after onCreate has set it up; both tabs end up
     * unselected so the caller can select one.
     */
    public final void clearTabSelection() {
        HomeTitleView titleView = (HomeTitleView) binding.titleView;
        titleView.getHomeSelectDeviceStr().setSelected(false);
        titleView.getHomeDashboardStr().setSelected(false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception leave a method that declares none; the
        // declared RuntimeException return type is never produced.
        throw (T) thrown;
    }
}
