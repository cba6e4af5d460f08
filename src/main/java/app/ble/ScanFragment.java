/*
 * Runs the Bluetooth scan behind the home screen's device list and reacts to the scan view model's
 * events. onResume registers the two receivers and calls onReady, which checks the location
 * settings and hands on to its success and failure listeners. startBleScan checks permissions and
 * that Bluetooth is on, clears the view model's lists and scans, with a ScanStopTask posted on the
 * main-thread handler to end the scan after SCAN_PERIOD. onPause unregisters the receivers, and
 * stopBleScan drops every pending task and ends a running scan. The view model's isBusy flag and
 * scanResults list are shared with the list adapter and the stop task.
 */
package app.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.IntentSenderRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.connect.BleDeviceConnectDialog;
import app.ble2.ObserverWrapper;
import app.dialog.AlertDialogBuilder;
import app.io.files.Logger2;
import app.ui.binding.RecyclerBinding;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.honeywell.easyset.R;
import com.honeywell.easyset.home.HomeActivity;
import com.honeywell.easyset.ui.textview.BoldTextview;

import java.util.ArrayList;

import kotlin.jvm.internal.Reflection;

/**
 * The home screen's device list: scans for controllers, lists them, and runs connect, login,
 * forgot password and the forced password change through the dialogs its observers open.
 */
public final class ScanFragment extends b0.x_2 {
    /** Scan time in milliseconds. */
    public static final long SCAN_PERIOD = 10000L;
    /**
     * Null when the system has no BluetoothManager; startBleScan then returns at once.
     */
    public BluetoothAdapter bluetoothAdapter;
    public RecyclerBinding binding;
    public ItemAdapter scanDeviceAdapter;
    public final AlertDialogBuilder permissionDialog = new AlertDialogBuilder(10, false);
    public AlertDialogBuilder dialog;
    public b0.q_2 pendingRequest;
    public BleDeviceConnectDialog pendingCallback;
    /**
     * Cleared when an enable request is launched, so a second request is not sent while the first
     * is pending.
     */
    public boolean canRequestEnable = true;
    /**
     * Once true, showPermissionRationale returns at once, so the rationale dialog opens only one
     * time.
     */
    public boolean dialogShown;
    /**
     * Registered in onResume and unregistered in onPause, always as a pair, because unregistering
     * a receiver that is not registered throws IllegalArgumentException.
     */
    public final ScanResultCallback scanCallback = new ScanResultCallback(this);
    public final StateReceiver stateReceiver = new StateReceiver(0, this);
    public final StateReceiver keyboardReceiver = new StateReceiver(1, this);
    /**
     * Every delayed ScanStopTask goes through this handler, so removeCallbacksAndMessages(null) in
     * stopBleScan cancels all of them at once.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * ViewModelLazy takes the store, factory and extras producers in that order, so suppliers 0, 2
     * and 1 fill those roles here, as 3, 5 and 4 do for the second model. Neither model is built
     * until getValue is first called.
     */
    public final ViewModelLazy scanViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ScanDeviceViewModel.class), new ViewModelSupplier(this, 0), new ViewModelSupplier(this, 2), new ViewModelSupplier(this, 1));
    public final ViewModelLazy refreshViewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(RefreshViewModel.class), new ViewModelSupplier(this, 3), new ViewModelSupplier(this, 5), new ViewModelSupplier(this, 4));
    /**
     * Both launchers are registered while the fragment is being constructed, which Fragment
     * requires; registering them later, once the fragment is created, throws
     * IllegalStateException.
     */
    public final ActivityResultLauncher<IntentSenderRequest> enableBluetoothLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultHandler(this, 1));
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new ResultHandler(this, 2));

    /**
     * The first call creates or fetches the view model through the producers above, and later
     * calls return that same instance.
     */
    public final ScanDeviceViewModel getScanViewModel() {
        return (ScanDeviceViewModel) scanViewModel.getValue();
    }

    /** The same view model under the name the home screen uses. */
    public final ScanDeviceViewModel getViewModel() {
        return getScanViewModel();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no BluetoothManager the adapter stays null, and the scan is then skipped rather
        // than failing.
        BluetoothManager manager = (BluetoothManager) requireContext().getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = manager != null ? manager.getAdapter() : null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_scan_device, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        binding = new RecyclerBinding((ConstraintLayout) view, (BoldTextview) view.findViewById(R.id.emptyView), recyclerView);
        ScanDeviceViewModel viewModel = getScanViewModel();
        // The adapter holds the view model's scanResults list itself, the same list that
        // startBleScan clears and posts to deviceList.
        scanDeviceAdapter = new ItemAdapter(requireContext(), viewModel.scanResults, viewModel);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(scanDeviceAdapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScanDeviceViewModel viewModel = getScanViewModel();
        // Each observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // These first three take each value as posted, while the ones wrapped in ObserverWrapper
        // get an ActionResult's data only the first time it is seen.
        viewModel.deviceList.observe(getViewLifecycleOwner(), list -> new FragmentLambda(this, 6).invoke(list));
        viewModel.disconnectedEvent.observe(getViewLifecycleOwner(), unit -> new FragmentLambda(this, 0).invoke(unit));
        viewModel.disconnectedState.observe(getViewLifecycleOwner(), unit -> new FragmentLambda(this, 8).invoke(unit));
        viewModel.statusText.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 4)));
        viewModel.disconnectResult.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 5)));
        viewModel.connectState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 7)));
        viewModel.deviceDetails.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 9)));
        viewModel.pairResult.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 11)));
        viewModel.versionCheck.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 13)));
        viewModel.fetchStatus.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 14)));
        viewModel.errorMessage.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 15)));
        viewModel.timeoutState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 17)));
        viewModel.connectedResult.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 18)));
        viewModel.statusMessage.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 19)));
        viewModel.operationResult.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 20)));
        ((RefreshViewModel) refreshViewModel.getValue()).liveEvents.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new FragmentLambda(this, 3)));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Receivers are registered on resume and removed in onPause, so no broadcast reaches the
        // fragment while it is not in front.
        requireContext().registerReceiver(stateReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        requireContext().registerReceiver(keyboardReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));
        // A false flag means an enable request was sent, and onPause's stopBleScan removed the
        // delayed ScanStopTask 0 that was waiting to allow the next one, so the task is posted
        // again here.
        if (!canRequestEnable) {
            handler.postDelayed(new ScanStopTask(this, 0), 2000L);
        }
        // onReady runs on every resume, so the location check, and any scan after it, is repeated
        // each time the screen returns.
        onReady();
    }

    @Override
    public void onPause() {
        super.onPause();
        requireContext().unregisterReceiver(stateReceiver);
        requireContext().unregisterReceiver(keyboardReceiver);
        // This ends a running scan and also drops every task still waiting on the handler.
        stopBleScan();
    }

    /** Checks the location settings; a scan starts once they are satisfied (or resolved). */
    public final void onReady() {
        // The request carries high accuracy and an interval of SCAN_PERIOD, that is 10000 ms. It
        // is only used to check the settings, so no location updates are asked for.
        LocationRequest request = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, SCAN_PERIOD).build();
        LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(request).build();
        LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(settingsRequest)
            .addOnSuccessListener(response -> new FragmentLambda(this, 16).invoke(response))
            .addOnFailureListener(new ResultHandler(this, 0));
    }

    /** Asks for what a scan needs (permissions, Bluetooth on), then scans for SCAN_PERIOD. */
    public final void startBleScan() {
        // requireContext throws when the fragment is not attached, so the isAdded check must come
        // before any call to it.
        if (bluetoothAdapter == null || !isAdded()) {
            return;
        }
        // API level 31 and later need the runtime Bluetooth scan and connect permissions as well
        // as location; older levels need location only.
        String[] permissions = Build.VERSION.SDK_INT < 31
            ? new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}
            : new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT", "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
        // At the first permission not granted, the whole array is requested and the method returns
        // without scanning, leaving the next step to the permission launcher's handler.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permissions);
                return;
            }
        }
        // With Bluetooth off the method always returns without scanning, whether or not a new
        // enable request was sent.
        if (!bluetoothAdapter.isEnabled()) {
            // One enable request at a time; ScanStopTask 0 allows the next one.
            if (canRequestEnable) {
                canRequestEnable = false;
                ((HomeActivity) requireActivity()).resultLauncher.launch(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
                handler.postDelayed(new ScanStopTask(this, 0), 2000L);
            }
            return;
        }
        BluetoothLeScanner scanner = bluetoothAdapter.getBluetoothLeScanner();
        // getBluetoothLeScanner returns null when Bluetooth is off, which can happen after the
        // isEnabled check above.
        if (scanner == null) {
            return;
        }
        ScanDeviceViewModel viewModel = getScanViewModel();
        // isBusy keeps a second scan from starting while one is still running; it is set to true
        // here, and the scan ends through ScanStopTask 1.
        if (viewModel.isBusy) {
            return;
        }
        Logger2.info("ScanDeviceFragment", "Scan started");
        viewModel.isBusy = true;
        // Devices not kept by a session are listed anew.
        viewModel.deviceAddresses.clear();
        // scanResults is cleared in place rather than replaced, because the adapter holds this
        // same list; deviceList is then set to that list so its observer sees the new contents.
        viewModel.scanResults.clear();
        viewModel.addScannedDevice();
        viewModel.deviceList.setValue(viewModel.scanResults);
        scanner.startScan(scanCallback);
        // Ends the scan after SCAN_PERIOD (10000 ms) unless stopBleScan removes the task first.
        handler.postDelayed(new ScanStopTask(this, 1), SCAN_PERIOD);
    }

    public final void stopBleScan() {
        // This also cancels a pending ScanStopTask 0, which is why onResume posts it again.
        handler.removeCallbacksAndMessages(null);
        // Runs the stop task at once only when a scan is marked busy, so pausing when no scan is
        // running does nothing further.
        if (getScanViewModel().isBusy) {
            new ScanStopTask(this, 1).run();
        }
    }

    public final void showMessageDialog(String title, String message) {
        // Each call builds a new dialog and stores it in the dialog field, replacing any earlier
        // one.
        dialog = new AlertDialogBuilder(10, false);
        AlertDialogBuilder.showAlert(dialog, requireContext(), title, message, getString(2131820836), null, null, 96);
    }

    /** Explains why the permissions are needed and offers the app's settings (FragmentAction 0). */
    public final void showPermissionRationale() {
        // Without this guard, each failed permission request would stack another rationale dialog.
        if (dialogShown) {
            return;
        }
        dialogShown = true;
        dialog = new AlertDialogBuilder(10, false);
        AlertDialogBuilder.showAlert(dialog, requireContext(), getString(2131820778), getString(R.string.permission_rationale_message), getString(2131820836), new FragmentAction(this, 0), null, 96);
    }
}
