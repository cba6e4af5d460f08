/*
 * Receives BLE scan results for ScanFragment and adds each newly seen device to the fragment's
 * ScanDeviceViewModel. The device list is checked first, then a BleDevice with a kind-0
 * UiUpdateHandler is appended to scanResults, and the whole list is pushed to deviceList.
 */
package app.ble;

import app.ble.model.BleDevice;
import app.io.files.Logger2;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ScanResultCallback extends ScanCallback {
    public final ScanFragment owner;

    public ScanResultCallback(ScanFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onScanResult(int callbackType, ScanResult result) {
        Intrinsics.checkNotNullParameter(result, "result");

        super.onScanResult(callbackType, result);
        BluetoothDevice device = result.getDevice();
        Intrinsics.checkNotNull(device);
        ScanDeviceViewModel scanViewModel = this.owner.getScanViewModel();
        ArrayList list = scanViewModel.deviceAddresses;
        // BluetoothDevice equality compares addresses, so repeated advertisements from one device
        // add no second row.
        if (!list.contains(device)) {
            Logger2.log("Add peripheral into DeviceList, device info as below: " + device);
            list.add(device);
            BleDevice actionResult = new BleDevice(device, new UiUpdateHandler(0, scanViewModel));
            ArrayList list2 = scanViewModel.scanResults;
            list2.add(actionResult);
            scanViewModel.addScannedDevice();
            scanViewModel.deviceList.f(list2);
        }
        // This runs for every result, including duplicates, and fails if the device has a null
        // address.
        Intrinsics.checkNotNullExpressionValue(device.getAddress(), "getAddress(...)");
    }
}
