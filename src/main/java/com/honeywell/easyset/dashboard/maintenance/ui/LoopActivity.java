/*
 * Builds a ScreenBinding from activity_loop_data by looking up each view by id, sets a
 * DeviceListAdapter on the list and shows the device model from DataManager as the title. Four
 * LoopClickListener instances, kinds 0 to 3, handle the header's secondary view, the footer and
 * the two buttons. Two LoopDataHandler instances observe the LoopViewModel's groups and loop data,
 * and loadLoops starts the load after both are registered. items and selectedPosition are public
 * fields this class does not touch after construction.
 */
package com.honeywell.easyset.dashboard.maintenance.ui;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.DeviceListAdapter;
import app.alarms.LoopViewModel;
import app.ble2.BluetoothActivity;
import app.config.ActionClickListener;
import app.hamburger.ui.FunctionObserverAdapter;
import app.ui.binding.RelativeHeaderBinding;
import app.ui.binding.ScreenBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import java.util.ArrayList;

import maintenance.LoopClickListener;
import maintenance.LoopDataHandler;

/**
 * Maintenance "Loop Data": a loop picker (LOOP 1 / LOOP 2 from the maintenance directory), the
 * selected loop's data rows (blocks 0x7B10/0x7B11), and buttons to the digital inputs and alarm
 * set point screens.
 */
public final class LoopActivity extends BluetoothActivity {
    public static final int INITIAL_VALUE = 0;
    public ScreenBinding binding;
    public LoopViewModel viewModel;
    public DeviceListAdapter adapter;
    /** Picker rows: one map per loop, its name under loopTag. */
    public final ArrayList items = new ArrayList();
    public final String loopTag = "loopName";
    /**
     * Starts at -1, below any list index, so no row counts as selected at start.
     */
    public int selectedPosition = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_loop_data, null, false);
        // The binding is built by hand from id lookups instead of a generated bind, so each id
        // must exist in activity_loop_data, or findViewById hands null to that argument.
        binding = new ScreenBinding((ConstraintLayout) root, root.findViewById(R.id.deviceModel), root.findViewById(R.id.digitalInputsButton), root.findViewById(R.id.alarmsButton), root.findViewById(R.id.loopDataList), RelativeHeaderBinding.bind(root.findViewById(R.id.header_layout)), root.findViewById(R.id.selectedLoop));
        setContentView(root);
        viewModel = new ViewModelProvider(this).get(LoopViewModel.class);
        adapter = new DeviceListAdapter(new ArrayList());
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);
        binding.title.setText(app.datamanager.DataManager.INSTANCE.getDeviceModel());
        binding.header.secondaryView.setOnClickListener(new LoopClickListener(this, 0));
        binding.footer.setOnClickListener(new LoopClickListener(this, 1));
        binding.primaryButton.setOnClickListener(new LoopClickListener(this, 2));
        binding.secondaryButton.setOnClickListener(new LoopClickListener(this, 3));
        viewModel.getGroupsLiveData().observe(this, new FunctionObserverAdapter(new LoopDataHandler(this, 0), 7));
        viewModel.getLoopDataLiveData().observe(this, new FunctionObserverAdapter(new LoopDataHandler(this, 1), 7));
        // Runs after both observers are registered; LiveData would still replay a value set
        // earlier to a new observer.
        viewModel.loadLoops();
    }

    @Override
    public void onBluetoothReady() {
        // Refreshes only the title from DataManager each time Bluetooth is reported ready; the
        // loop data is not reloaded here.
        binding.title.setText(app.datamanager.DataManager.INSTANCE.getDeviceModel());
    }
}
