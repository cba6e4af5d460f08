/*
 * Shows the password form in a SignUpFragment built with the mode read from the FORCEPASSWORD
 * intent extra. Backing out in modes 0 or 1 also disconnects the Bluetooth link. The fragment
 * factory is installed before super.onCreate, so fragments rebuilt from saved state during that
 * call also get the mode.
 */
package com.honeywell.easyset.changepassowrd;

import app.password.SignUpFragment;

import app.ble2.BluetoothActivity;

import app.bluetooth.BleConnection;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;

import b0.P_2;
import b0.a_2;

import com.honeywell.easyset.R;

public final class ChangePasswordActivity extends BluetoothActivity {
    /**
     * Keeps 2 until onCreate reads the FORCEPASSWORD extra, on every start; if the intent has no
     * such extra, the value read is -1.
     */
    public int forcePasswordMode = 2;

    @Override
    public final void onBackPressed() {
        int mode = this.forcePasswordMode;
        // Only modes 0 and 1 disconnect before leaving. Any other value, including the -1 read
        // when the extra is absent, just goes back.
        if (mode == 0 || mode == 1) {
            BleConnection.disconnect();
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        this.forcePasswordMode = getIntent().getIntExtra("FORCEPASSWORD", -1);
        // A recreated screen gets its form back with the same mode.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader classLoader, String className) {
                return SignUpFragment.class.getName().equals(className) ? new SignUpFragment(forcePasswordMode) : super.instantiate(classLoader, className);
            }
        });
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Runs on first start only; otherwise the factory above rebuilds the restored form.
        if (savedInstanceState == null) {
            P_2 fragmentManagerN = n();
            a_2 backStackRecord = new a_2(fragmentManagerN);
            backStackRecord.i(R.id.signUpFragment, new SignUpFragment(this.forcePasswordMode), null);
            backStackRecord.f();
        }
    }

    @Override
    public final void onBluetoothReady() {
    }
}
