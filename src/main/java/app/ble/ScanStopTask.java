/*
 * Holds the delayed Runnables of the scan screen, with the owning ScanFragment and a caseId fixed
 * at construction. Case 0 only sets canRequestEnable back to true. Any other id ends a scan: it
 * clears isBusy, stops the LE scanner with the fragment's scanCallback, logs the collected
 * addresses and passes the refreshed scanResults to deviceList.f.
 */
package app.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;

import app.io.files.Logger2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

// Delayed tasks of the scan screen, selected by caseId.
public final class ScanStopTask implements Runnable {
    public final int caseId;
    public final ScanFragment owner;

    public ScanStopTask(ScanFragment scanFragment, int caseId) {
        this.caseId = caseId;
        this.owner = scanFragment;
    }

    @Override
    public final void run() {
        ScanFragment scanFragment = this.owner;
        switch (this.caseId) {
            case 0:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                scanFragment.canRequestEnable = true;
                return;
            default:
                Intrinsics.checkNotNullParameter(scanFragment, "this$0");
                // Cleared first, so the check in FragmentLambda case 6 can show the extra view
                // once an empty list arrives.
                scanFragment.getScanViewModel().isBusy = false;
                BluetoothAdapter bluetoothAdapter = scanFragment.bluetoothAdapter;
                // With no adapter, or a null scanner (as when Bluetooth is off), stopScan is
                // skipped but the results are still logged and published.
                if (bluetoothAdapter != null) {
                    BluetoothLeScanner bluetoothLeScanner = bluetoothAdapter.getBluetoothLeScanner();
                    if (bluetoothLeScanner != null) {
                        bluetoothLeScanner.stopScan(scanFragment.scanCallback);
                    }
                }
                Logger2.log(scanFragment.getScanViewModel().deviceAddresses.toString());
                ScanDeviceViewModel scanViewModel = scanFragment.getScanViewModel();
                // updateScanResults runs before scanResults is read, so f receives the refreshed
                // list.
                scanViewModel.updateScanResults();
                ArrayList scanResults = scanViewModel.scanResults;
                scanViewModel.deviceList.f(scanResults);
                return;
        }
    }
}
