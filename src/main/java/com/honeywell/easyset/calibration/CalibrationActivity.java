/*
 * Hosts the calibration screen. After the base Bluetooth activity is created, it inflates a frame
 * layout and, on a first launch only, places a new CalibrationFragment in the calibrationFragment
 * container. onBluetoothReady is empty, so nothing here reacts when the link becomes ready.
 */
package com.honeywell.easyset.calibration;

import app.calibration.CalibrationFragment;

import app.ble2.BluetoothActivity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b0.P_2;
import b0.a_2;

import com.honeywell.easyset.R;

public final class CalibrationActivity extends BluetoothActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_calibration, (ViewGroup) null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) view);
        // Runs only on a fresh start. On recreation the saved state brings back the fragment added
        // earlier, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            P_2 fragmentManagerN = n();
            a_2 backStackRecord = new a_2(fragmentManagerN);
            backStackRecord.i(R.id.calibrationFragment, new CalibrationFragment(), null);
            backStackRecord.f();
        }
    }

    @Override
    public final void onBluetoothReady() {
    }
}
