/*
 * Hosts the offline dashboard layout built by OfflineDashboardInflater and does nothing when
 * Bluetooth becomes ready.
 */
package app.dashboard;

import app.ble2.BluetoothFragment;

public final class OfflineDashboardFragment extends BluetoothFragment {
    public OfflineDashboardFragment() {
        super(OfflineDashboardInflater.INSTANCE);
    }

    @Override
    public final void onBluetoothReady() {
    }
}
