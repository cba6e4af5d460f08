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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import app.ble2.BluetoothActivity;

import app.bluetooth.BleConnection;

import kotlin.collections.CollectionsKt;

import com.honeywell.easyset.downloads.DownloadsActivity;
import com.honeywell.easyset.firmwareupgrade.FirmwareUpgradeActivity;
import com.honeywell.easyset.ui.titleview.HomeTitleView;

import config.ConfigViewModel;


import app.dashboard.DashboardFragment;

import app.ui.binding.PanelBinding;

import app.dialog.AlertDialogBuilder;

import androidx.fragment.app.FragmentManager;

import app.ble.ScanFragment;
import app.ble.HomeClickListener;
import app.ble.HomeProvider;
import app.ble.RefreshViewModel;
import app.ble.ResultDispatcher;
import app.ble.RunnableTask;

import kotlin.io.FilesKt;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelLazy;


import kotlin.sequences.SequencesKt;

import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import app.io.files.FileUtils;
import app.io.files.Logger2;

public final class HomeActivity extends BluetoothActivity {
    public static final int INITIAL_STATE;
    public static final int defaultCode = 0;
    public long lastBackPressTime;
    public final AlertDialogBuilder dialogBuilder;
    public PanelBinding binding;
    public ScanFragment deviceFragment;
    public DashboardFragment dashboardFragment;
    public Boolean configFileLoaded;
    public File configFile;
    public final ViewModelLazy homeViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RefreshViewModel.class), new HomeProvider(this, 1), new HomeProvider(this, 0), new HomeProvider(this, 2));
    public final ViewModelLazy configViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ConfigViewModel.class), new HomeProvider(this, 4), new HomeProvider(this, 3), new HomeProvider(this, 5));
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(0, this));

    static {
        INITIAL_STATE = 0;
    }

    public HomeActivity() {
        this.dialogBuilder = new AlertDialogBuilder(10, false);
    }

    public final String getFileName(Uri uri) {
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        try {
            String result;
            if (cursor.moveToFirst()) {
                result = cursor.getString(cursor.getColumnIndex("_display_name"));
                if (result != null) {
                    result = new File(result).getName();
                }
            } else {
                result = null;
            }
            return result;
        } finally {
            cursor.close();
        }
    }

    public final void handleIntent(Intent intent) {
        if ((intent != null ? intent.getData() : null) != null
                || (intent != null ? intent.getClipData() : null) != null) {
            File targetDir = new File(FileUtils.getFolderPath(), "downloads");
            String fileName;
            if (intent.getData() != null) {
                fileName = getFileName(intent.getData());
            } else if (intent.getClipData() != null) {
                ClipData clipData = intent.getClipData();
                fileName = getFileName(clipData.getItemAt(0).getUri());
            } else {
                fileName = "";
            }
            if (fileName.length() <= 0) {
                Logger2.log("File Name " + fileName);
                dialogBuilder.dismiss();
                AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                        getResources().getString(2131820710), getResources().getString(2131820729),
                        getResources().getString(2131820589), null, null, 112);
                return;
            }
            Locale locale = Locale.ROOT;
            File destination;
            if (fileName.toLowerCase(locale).endsWith(".bin")) {
                targetDir = new File(FileUtils.getFolderPath(), "bin");
                destination = new File(targetDir, fileName);
                fileName = "FOTA.bin";
            } else {
                destination = null;
            }
            if (fileName.toLowerCase(locale).endsWith(".cvt")) {
                targetDir = new File(FileUtils.getFolderPath(), "temp");
                FileUtils.ensureDirectory(targetDir);
                destination = new File(targetDir, fileName);
            }
            if (fileName.toLowerCase(locale).endsWith(".csv")) {
                destination = new File(targetDir, fileName);
            }
            dialogBuilder.showProgress(this, "");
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
            if (destination == null) {
                Logger2.log("File Name " + fileName);
                dialogBuilder.dismiss();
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
                    throw sneakyThrow(e);
                }
                if (stream != null) {
                    String savedName;
                    if (!FilesKt.getExtension(destination).equals("bin") && !FilesKt.getExtension(destination).equals("icl")) {
                        // Find a free name by appending or bumping a "-<number>" suffix.
                        FileUtils.pendingCount = 0;
                        FileUtils.enabled = false;
                        String baseName = FilesKt.getNameWithoutExtension(destination);
                        String extension = FilesKt.getExtension(destination);
                        File candidate = destination;
                        while (!FileUtils.enabled) {
                            if (candidate.exists()) {
                                boolean digitsOnly = TextUtils.isDigitsOnly((CharSequence) CollectionsKt.last(
                                        StringsKt.split(baseName, new String[]{"-"}, false, 0)));
                                Regex regex = FileUtils.digitPattern;
                                if (baseName.length() < 0) {
                                    throw new IndexOutOfBoundsException(
                                            "Start index out of bounds: 0, input length: " + baseName.length());
                                }
                                List matches = SequencesKt.toList(SequencesKt.map(regex.findAll(baseName, 0), match -> ((MatchResult) match).getValue()));
                                if (digitsOnly && !matches.isEmpty()) {
                                    FileUtils.pendingCount = Integer.parseInt((String) CollectionsKt.last(matches));
                                }
                                FileUtils.pendingCount++;
                                int dashIndex = baseName.lastIndexOf("-");
                                if (dashIndex != -1) {
                                    baseName = baseName.substring(0, dashIndex + 1) + FileUtils.pendingCount;
                                } else {
                                    baseName = baseName + "-" + FileUtils.pendingCount;
                                }
                                candidate = new File(destination.getParentFile(), baseName + "." + extension);
                            } else {
                                FileUtils.enabled = true;
                            }
                        }
                        FileUtils.enabled = false;
                        savedName = baseName + "." + extension;
                    } else {
                        savedName = destination.getName();
                    }
                    if (FileUtils.copyStreamToFile(stream, new File(destination.getParent(), savedName))) {
                        Logger2.logDebug("File copy", "Copied to " + destination.getAbsolutePath());
                    } else {
                        Logger2.logDebug("File copy", "File not saved ");
                        Toast.makeText(this, "File can not be saved, try again", Toast.LENGTH_SHORT).show();
                    }
                }
                dialogBuilder.dismiss();
                Locale rootLocale = Locale.ROOT;
                if (fileName.toLowerCase(rootLocale).endsWith(".bin")) {
                    if (BluetoothActivity.Companion.isBleConnected()) {
                        startActivity(new Intent(this, FirmwareUpgradeActivity.class));
                        return;
                    }
                    Logger2.logDebug("Home", "Nothing to handle");
                    return;
                }
                if (fileName.toLowerCase(rootLocale).endsWith(".cvt")) {
                    configFileLoaded = Boolean.TRUE;
                    configFile = destination;
                    byte[] bytes = FilesKt.readBytes(destination);
                    try {
                        ((ConfigViewModel) configViewModel.getValue()).importConfiguration(fileName, bytes);
                        new Handler(Looper.getMainLooper()).postDelayed(new RunnableTask(0, this), 150L);
                    } catch (ArrayIndexOutOfBoundsException e) {
                        AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                                getResources().getString(2131820710), getResources().getString(2131821000),
                                getResources().getString(2131820589), null, null, 112);
                    }
                } else {
                    if (fileName.toLowerCase(rootLocale).endsWith(".csv")) {
                        startActivity(new Intent(this, DownloadsActivity.class));
                        return;
                    }
                    Logger2.log("File Name " + fileName);
                    AlertDialogBuilder.showAlert(new AlertDialogBuilder(10, false), this,
                            getResources().getString(2131820710), getResources().getString(2131820729),
                            getResources().getString(2131820589), null, null, 112);
                }
            }
        }
    }

    public final void openDashboard() {
        Logger2.logInfo("HomeActivity", "Dashboard clicked");
        deselectTabs();
        ((HomeTitleView) binding.extra).getHomeDashboardStr().setSelected(true);
                FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (dashboardFragment == null) {
            dashboardFragment = new DashboardFragment();
        }
        transaction.replace(2131296715, dashboardFragment, null);
        transaction.commit();
    }

    @Override
    public final void onBackPressed() {
        if (lastBackPressTime + 2000L > System.currentTimeMillis()) {
            super.onBackPressed();
            finishAffinity();
            System.exit(0);
        } else {
            Toast.makeText(getBaseContext(), getResources().getString(2131820711), 0).show();
        }
        lastBackPressTime = System.currentTimeMillis();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492952, null, false);
        int missingId = 2131296454;
        HomeTitleView titleView = (HomeTitleView) ViewBindings.findChildViewById(view, 2131296454);
        if (titleView != null) {
            missingId = 2131296715;
            if ((FrameLayout) ViewBindings.findChildViewById(view, 2131296715) != null) {
                ConstraintLayout layout = (ConstraintLayout) view;
                binding = new PanelBinding(layout, titleView, 2);
                setContentView(layout);
                handleIntent(getIntent());
                ((HomeTitleView) binding.extra).getHomeDashboardStr().setOnClickListener(new HomeClickListener(this, 0));
                ((HomeTitleView) binding.extra).getHomeSelectDeviceStr().setOnClickListener(new HomeClickListener(this, 1));
                ((HomeTitleView) binding.extra).getHomeTitleMenu().setOnClickListener(new HomeClickListener(this, 2));
                ((HomeTitleView) binding.extra).getHomeTitleRefresh().setOnClickListener(new HomeClickListener(this, 3));
                Logger2.logInfo("HomeActivity", "Home screen displayed");
                deselectTabs();
                ((HomeTitleView) binding.extra).getHomeSelectDeviceStr().setSelected(true);
                if (deviceFragment == null) {
                    deviceFragment = new ScanFragment();
                }
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(2131296715, deviceFragment, null);
                transaction.commit();
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        BleConnection.disconnect();
        configFileLoaded = null;
        configFile = null;
        super.onDestroy();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onPause() {
        configFileLoaded = Boolean.FALSE;
        super.onPause();
    }

    @Override
    public final void onBluetoothReady() {
        BluetoothAdapter adapter = bluetoothAdapter;
        // 10 == BluetoothAdapter.STATE_OFF: clear the listed devices
        if (adapter.getState() == 10) {
            ScanFragment fragment = deviceFragment;
            if (fragment != null) {
                androidx.lifecycle.MutableLiveData devices = fragment.getViewModel().deviceList;
                if (devices != null) {
                    devices.setValue(new ArrayList<>());
                }
            }
        }
    }

    public final void deselectTabs() {
        HomeTitleView titleView = (HomeTitleView) binding.extra;
        titleView.getHomeSelectDeviceStr().setSelected(false);
        titleView.getHomeDashboardStr().setSelected(false);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
