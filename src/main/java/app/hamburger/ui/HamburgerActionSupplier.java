/*
 * Runs one of two follow-up actions for a HamburgerActivity, chosen by kind, and returns Unit.
 * Kind 0 ends the Bluetooth session through the activity's view model; any other kind opens
 * LogsActivity. HamburgerResultHandler passes these objects as dialog button actions.
 */
package app.hamburger.ui;

import app.bluetooth.BluetoothService;

import android.content.Intent;

import com.honeywell.easyset.hamburger.HamburgerActivity;
import com.honeywell.easyset.logs.LogsActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HamburgerActionSupplier implements Function0 {
    public final int kind;
    public final HamburgerActivity activity;

    public HamburgerActionSupplier(HamburgerActivity hamburgerActivity, int i) {
        this.kind = i;
        this.activity = hamburgerActivity;
    }

    @Override
    public final Object invoke() {
        HamburgerActivity hamburgerActivity = this.activity;
        kotlin.Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                int i = HamburgerActivity.INITIAL_STATE;
                // Calling getClass() throws NullPointerException if the service is null, before
                // releaseSession is attempted.
                hamburgerActivity.getViewModel().bluetoothService.getClass();
                hamburgerActivity.getViewModel().bluetoothService.releaseSession();
                return unit;
            }
            default: {
                int i = HamburgerActivity.INITIAL_STATE;
                Z2.h.e(hamburgerActivity, "this$0");
                hamburgerActivity.startActivity(new Intent(hamburgerActivity, (Class<?>) LogsActivity.class));
                return unit;
            }
        }
    }
}
