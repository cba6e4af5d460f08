/*
 * Inflates activity_digital_inputs, binds it through RelativeHeaderBinding and gets a
 * DeviceDataRepository scoped to this activity. Two click listeners go on the header's secondary
 * and primary views, and DigitalInputsCallback handlers observe the repository's item and list
 * LiveData. The load starts at once in a coroutine on the repository's scope, so its results reach
 * the screen only through those observers.
 */
package com.honeywell.easyset.dashboard.maintenance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alarms.DeviceDataCoroutine;
import app.alarms.DeviceDataRepository;
import app.ble2.BluetoothActivity;
import app.hamburger.ui.FunctionObserverAdapter;
import app.ui.binding.RelativeHeaderBinding;

import com.honeywell.easyset.R;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import maintenance.DigitalInputsCallback;
import maintenance.DigitalInputsClickListener;

/**
 * Maintenance digital input/output status: one row per input (number, input name, output name,
 * Closed/Open) from blocks 29680, 31536, 31537 and 31538; the header icon reloads.
 */
public final class DigitalInputsActivity extends BluetoothActivity {
    public static final int INITIAL_VALUE = 0;
    public RelativeHeaderBinding binding;
    public DeviceDataRepository viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_digital_inputs, null, false);
        binding = RelativeHeaderBinding.bind(root);
        setContentView(root);
        // ViewModelProvider(this) returns the same repository across configuration changes, while
        // the coroutine below is launched again on every onCreate.
        viewModel = new ViewModelProvider(this).get(DeviceDataRepository.class);
        ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(this));
        binding.secondaryView.setOnClickListener(new DigitalInputsClickListener(this, 0));
        binding.primaryView.setOnClickListener(new DigitalInputsClickListener(this, 1));
        // Both observers are tied to this activity's lifecycle: updates arrive only while it is
        // started and stop when it is destroyed.
        viewModel.getItemLiveData().observe(this, new FunctionObserverAdapter(new DigitalInputsCallback(this, 0), 7));
        viewModel.getListLiveData().observe(this, new FunctionObserverAdapter(new DigitalInputsCallback(this, 1), 7));
        BuildersKt.launch(viewModel.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeviceDataCoroutine(viewModel, null));
    }

    @Override
    public void onBluetoothReady() {
    }
}
