/*
 * Hosts a chart operation screen. On a first launch it reads the OPERATION_TYPE extra, stores it
 * in ChartOperationFragment's static operationType and adds a new ChartOperationFragment to
 * id_main.
 */
package com.honeywell.easyset.chartoperation;

import app.pelvadex.ChartOperationFragment;

import app.ble2.BluetoothActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b0.P_2;
import b0.a_2;

import com.honeywell.easyset.R;

public final class ChartOperationActivity extends BluetoothActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_chart_operation, (ViewGroup) null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        setContentView((FrameLayout) view);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            String stringExtra = intent.getStringExtra("OPERATION_TYPE");
            // A missing extra falls back to STEP_TEST, so the stored type is never null.
            if (stringExtra == null) {
                stringExtra = "STEP_TEST";
            }
            P_2 fragmentManagerN = n();
            a_2 backStackRecord = new a_2(fragmentManagerN);
            // This is a static field rather than a constructor argument, so the value is shared by
            // all ChartOperationFragment instances in the process. It is assigned before the
            // fragment is created and added.
            ChartOperationFragment.operationType = stringExtra;
            backStackRecord.i(R.id.id_main, new ChartOperationFragment(), null);
            backStackRecord.f();
        }
    }

    @Override
    public final void onBluetoothReady() {
    }
}
