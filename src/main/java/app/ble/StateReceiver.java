/*
 * Gives one BroadcastReceiver three behaviours chosen by kind. Kind 0 reacts to the Bluetooth
 * adapter turning off, and kind 1 reacts to keyboard changes; both act for a ScanFragment. Any
 * other kind releases a BroadcastHandler. The target is cast according to kind, so a kind paired
 * with the wrong target type throws ClassCastException on its first broadcast. In kinds 0 and 1 a
 * null intent or another action does nothing.
 */
package app.ble;

import app.ble.model.BleDevice;
import app.bluetooth.BleConnection;
import app.bluetooth.BluetoothService;
import app.core.BroadcastHandler;
import app.ble2.AppPrefs;
import app.io.files.Logger2;
import app.constants.FileTypeRegistry;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class StateReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public StateReceiver(int kind, Object target) {

        this.kind=kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        switch (this.kind){
            case 0:{
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.bluetooth.adapter.action.STATE_CHANGED")) {
                    ScanFragment scanFragment = (ScanFragment) this.target;
                    // With no adapter, or with the adapter in any state other than off, the
                    // broadcast is ignored.
                    BluetoothAdapter bluetoothAdapter = scanFragment.bluetoothAdapter;
                    // 10 is BluetoothAdapter.STATE_OFF
                    if (bluetoothAdapter != null && bluetoothAdapter.getState() == 10) {
                        // On turn-off the dialog closes, a message appears and all connections
                        // drop. Every scanned row is reset to state 0 before the list is cleared,
                        // so BleDevice objects still held elsewhere read 0. The emptied list is
                        // then emitted.
                        scanFragment.permissionDialog.dismiss();
                        String message = scanFragment.getString(2131820885);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        scanFragment.showMessageDialog("", message);
                        ScanDeviceViewModel scanViewModel = scanFragment.getScanViewModel();
                        Logger2.logWithTag("ScanDeviceViewModel", "disconnectAllDevices");
                        BluetoothService.disconnectAll();
                        ArrayList list = scanViewModel.scanResults;
                        Iterator iter = list.iterator();
                        while (iter.hasNext()) {
                            ((BleDevice) iter.next()).state = 0;
                        }
                        BleConnection.setSession(null);
                        list.clear();
                        scanViewModel.deviceList.f(list);
                    }
                }
                return;
            }
            case 1:{
                if (Intrinsics.areEqual(intent != null ? intent.getAction() : null, "android.intent.action.INPUT_METHOD_CHANGED")) {
                    ScanFragment scanFragment = (ScanFragment) this.target;
                    scanFragment.permissionDialog.dismiss();
                    boolean z = false;
                    // This is the current default keyboard id. If it is null, the checkNotNull
                    // calls below throw NullPointerException.
                    String stringExtra = Settings.Secure.getString(scanFragment.requireContext().getContentResolver(), "default_input_method");
                    // z becomes true when the id contains any allowed entry as a case-sensitive
                    // substring. For example, the id "a.b/.Ime" matches the entry "a.b". The loop
                    // keeps going after a match.
                    for (String str : (ArrayList<String>) FileTypeRegistry.allowedMethods) {
                        Intrinsics.checkNotNull(stringExtra);
                        if (StringsKt.contains((CharSequence) stringExtra, (CharSequence) str, false)) {
                            z = true;
                        }
                    }
                    if (!z) {
                        Intrinsics.checkNotNull(stringExtra);
                        SharedPreferences preferences = AppPrefs.preferences;
                        // The prompt appears only when there are no preferences or the flag stored
                        // under the id is false or missing; a stored true suppresses it.
                        if (preferences != null ? !preferences.getBoolean(stringExtra, false) : true) {
                            FragmentActivity activity = scanFragment.requireActivity();
                            String s = scanFragment.getString(2131821020);
                            String strs = scanFragment.getString(2131820769);
                            String strs1 = scanFragment.getString(2131820584);
                            // The dialog gets a FragmentAction of kind 1 bound to the fragment and
                            // a DeferredAction of kind 0 that carries the keyboard id.
                            FragmentAction dialogCallback = new FragmentAction(scanFragment, 1);
                            String s1 = scanFragment.getResources().getString(2131820591);
                            DeferredAction action = new DeferredAction(0, stringExtra);
                            scanFragment.permissionDialog.show(activity, s, strs, strs1, dialogCallback, s1, action);
                        }
                    }
                }
                return;
            }
            default:{
                ((BroadcastHandler) this.target).release();
                return;
            }
        }
    }
}
