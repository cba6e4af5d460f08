package com.honeywell.easyset.firmwareupgrade;

import android.os.Bundle;

import app.ble2.BluetoothActivity;
import app.dfu.UpgradeFragment;
import app.transfer.PacketUtils;

/** Hosts the firmware upgrade screen (UpgradeFragment). */
public final class FirmwareUpgradeActivity extends BluetoothActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The update steps read their result texts through this screen.
        PacketUtils.INSTANCE.setContext(this);
        // The fragment is added only once; a recreated activity keeps the restored one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new UpgradeFragment()).commit();
        }
    }

    /** The fragment shows the Bluetooth message itself. */
    @Override
    public final void onBluetoothReady() {
    }
}
