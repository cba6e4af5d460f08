/*
 * Shows the communication status or status data diagnostics for the connected device. onCreate
 * binds the layout, obtains a CommunicationStatusViewModel, sets the header and sub-header, and
 * attaches an empty DeviceListAdapter to the recycler. It observes the connection state,
 * diagnostics data and error data, each through a CommunicationStatusCallback with its own code.
 * When the intent carries extras, it shows a progress dialog and asks the view model to load data
 * for the from value. onBluetoothReady dismisses that dialog, hides the header's primary icon and
 * shows a dialog saying the screen is not available.
 */
package com.honeywell.easyset.dashboard.maintenance.ui;

import app.dialog.AlertDialogBuilder;

import app.ble2.BluetoothActivity;
import app.ble2.BleViewModel;
import app.ble2.ObserverWrapper;

import androidx.viewbinding.ViewBindings;
import X.u_2;

import Z2.h;
import Z2.p_2;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import java.util.ArrayList;

import app.alarms.CommunicationStatusViewModel;

import app.ui.binding.RelativeHeaderBinding;

import adapters.DeviceListAdapter;

import maintenance.CommunicationStatusClickListener;
import maintenance.CommunicationStatusCallback;

import app.config.listeners.FunctionObserver;

import app.datamanager.DataManager;

public final class CommunicationAndStatusActivity extends BluetoothActivity {
    public static final int defaultFlag;
    /**
     * Assigned once in onCreate; every later read checks it for null and throws.
     */
    public RelativeHeaderBinding binding;
    public CommunicationStatusViewModel viewModel;
    /**
     * Created with the activity and reused: it is shown before loadData and dismissed in
     * onBluetoothReady.
     */
    public final AlertDialogBuilder progressDialog = new AlertDialogBuilder(10, false);
    public DeviceListAdapter adapter;

    static {
        defaultFlag = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_communication_status, (ViewGroup) null, false);
        // missingId is set before each lookup, so the final exception names the first view that is
        // missing.
        int missingId = R.id.commonHeader;
        BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(viewInflate, R.id.commonHeader);
        if (boldTextview != null) {
            missingId = R.id.commonSubHeader;
            MediumTextView mediumTextView = (MediumTextView) ViewBindings.findChildViewById(viewInflate, R.id.commonSubHeader);
            if (mediumTextView != null) {
                missingId = R.id.headerLayout;
                View headerView = ViewBindings.findChildViewById(viewInflate, R.id.headerLayout);
                if (headerView != null) {
                    // headerLayout is a nested header, bound on its own and stored as the header
                    // of the screen binding.
                    RelativeHeaderBinding headerBinding = RelativeHeaderBinding.bind(headerView);
                    missingId = R.id.recyclerAlarms;
                    RecyclerView alarmsRecycler = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.recyclerAlarms);
                    if (alarmsRecycler != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        // The header binding class is reused for the whole screen: title is
                        // commonHeader, secondaryView is commonSubHeader, header is the nested
                        // header binding and primaryView is the alarms recycler.
                        this.binding = new RelativeHeaderBinding(constraintLayout, (View) boldTextview, (View) mediumTextView,
                                (Object) headerBinding, (View) alarmsRecycler, 0);
                        setContentView(constraintLayout);
                        RelativeHeaderBinding relativeHeaderBinding2 = this.binding;
                        if (relativeHeaderBinding2 == null) {
                            h.h("binding");
                            throw null;
                        }
                        // Kept in a local because the device model is read again below to decide
                        // the sub-header text.
                        DataManager dataManager = DataManager.INSTANCE;
                        ((BoldTextview) relativeHeaderBinding2.title).setText(dataManager.getDeviceModel());
                        // The nested header gets a gray background, as in AlarmsActivity.
                        RelativeHeaderBinding relativeHeaderBinding3 = this.binding;
                        if (relativeHeaderBinding3 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((RelativeLayout) ((RelativeHeaderBinding) relativeHeaderBinding3.header).header).setBackgroundColor(getColor(R.color.gray));
                        ViewModelStore viewModelStore = d();
                        ViewModelProvider.Factory factory = i();
                        e0.d_2 creationExtras = a();
                        h.e(factory, "factory");
                        C0.c_2 provider = new C0.c_2(viewModelStore, factory, creationExtras);
                        Z2.d_2 modelClass = p_2.a(CommunicationStatusViewModel.class);
                        String canonicalName = u_2.m(modelClass);
                        if (canonicalName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // Uses the same default-key scheme as ViewModelProvider, prefix plus
                        // canonical name, so the instance is scoped to this activity's store.
                        this.viewModel = (CommunicationStatusViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                        // This maintenance title is replaced a few lines later by the title chosen
                        // from the from extra.
                        String string = getString(R.string.maintenance);
                        h.d(string, "getString(...)");
                        RelativeHeaderBinding relativeHeaderBinding4 = this.binding;
                        if (relativeHeaderBinding4 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((BoldTextview) ((RelativeHeaderBinding) relativeHeaderBinding4.header).title).setText(string);
                        Bundle extras = getIntent().getExtras();
                        // getShort returns 0 when extras exist but have no from key, so that case
                        // also gets Communication Status; from is null only when there are no
                        // extras.
                        Short from = extras != null ? Short.valueOf(extras.getShort("from")) : null;
                        RelativeHeaderBinding relativeHeaderBinding5 = this.binding;
                        if (relativeHeaderBinding5 == null) {
                            h.h("binding");
                            throw null;
                        }
                        // A "from" value of 31744 selects the status data view
                        ((BoldTextview) ((RelativeHeaderBinding) relativeHeaderBinding5.header).title).setText((from == null || from.shortValue() != 31744) ? "Communication Status" : "Status Data");
                        // The secondary header icon gets callback code 0; the primary icon gets
                        // code 1 further down.
                        RelativeHeaderBinding relativeHeaderBinding6 = this.binding;
                        if (relativeHeaderBinding6 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) ((RelativeHeaderBinding) relativeHeaderBinding6.header).secondaryView).setOnClickListener(new CommunicationStatusClickListener(this, 0));
                        RelativeHeaderBinding relativeHeaderBinding7 = this.binding;
                        if (relativeHeaderBinding7 == null) {
                            h.h("binding");
                            throw null;
                        }
                        // A LinearLayoutManager lays the rows out in a single vertical list.
                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                        RecyclerView recyclerView = (RecyclerView) relativeHeaderBinding7.primaryView;
                        recyclerView.setLayoutManager(linearLayoutManager);
                        // Starts with an empty list, so nothing is listed until the adapter
                        // receives items.
                        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(new ArrayList());
                        this.adapter = deviceListAdapter;
                        RelativeHeaderBinding relativeHeaderBinding8 = this.binding;
                        if (relativeHeaderBinding8 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((RecyclerView) relativeHeaderBinding8.primaryView).setAdapter(deviceListAdapter);
                        BleViewModel bleViewModel = this.viewModel;
                        if (bleViewModel == null) {
                            h.h("viewModel");
                            throw null;
                        }
                        // connectedState is reached through the BleViewModel type, so
                        // CommunicationStatusViewModel is a BleViewModel. Callback code 0 gets
                        // connection changes, code 1 diagnostics data and code 2 error data.
                        bleViewModel.connectedState.e(this, new ObserverWrapper(0, new CommunicationStatusCallback(this, 0)));
                        CommunicationStatusViewModel communicationStatusViewModel2 = this.viewModel;
                        if (communicationStatusViewModel2 == null) {
                            h.h("viewModel");
                            throw null;
                        }
                        communicationStatusViewModel2.getDiagnosticsData().observe(this, new FunctionObserver(new CommunicationStatusCallback(this, 1), 3));
                        CommunicationStatusViewModel communicationStatusViewModel3 = this.viewModel;
                        if (communicationStatusViewModel3 == null) {
                            h.h("viewModel");
                            throw null;
                        }
                        communicationStatusViewModel3.getErrorData().observe(this, new ObserverWrapper(0, new CommunicationStatusCallback(this, 2)));
                        // The primary header icon is shown here and hidden again in
                        // onBluetoothReady.
                        RelativeHeaderBinding relativeHeaderBinding9 = this.binding;
                        if (relativeHeaderBinding9 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) ((RelativeHeaderBinding) relativeHeaderBinding9.header).primaryView).setVisibility(0);
                        // The sub-header shows the when_switch text, except for device model
                        // DRC900C, which gets an empty sub-header.
                        String string2 = getResources().getString(R.string.when_switch);
                        h.d(string2, "getString(...)");
                        CommunicationStatusViewModel communicationStatusViewModel4 = this.viewModel;
                        if (communicationStatusViewModel4 == null) {
                            h.h("viewModel");
                            throw null;
                        }
                        if ("DRC900C".equals(dataManager.getDeviceModel())) {
                            string2 = "";
                        }
                        RelativeHeaderBinding relativeHeaderBinding10 = this.binding;
                        if (relativeHeaderBinding10 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((MediumTextView) relativeHeaderBinding10.secondaryView).setText(string2);
                        RelativeHeaderBinding relativeHeaderBinding11 = this.binding;
                        if (relativeHeaderBinding11 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) ((RelativeHeaderBinding) relativeHeaderBinding11.header).primaryView).setOnClickListener(new CommunicationStatusClickListener(this, 1));
                        // Without extras, neither the progress dialog nor loadData runs and the
                        // list stays empty. With extras but no from key, loadData receives 0. For
                        // example, from 31744 loads with 31744 and titles the screen Status Data.
                        Bundle extras2 = getIntent().getExtras();
                        if (extras2 != null) {
                            short fromValue = extras2.getShort("from");
                            // The dialog is shown before the request is made; it is dismissed in
                            // onBluetoothReady.
                            this.progressDialog.showProgress(this, "Fetching Diagnostics");
                            CommunicationStatusViewModel communicationStatusViewModel5 = this.viewModel;
                            if (communicationStatusViewModel5 != null) {
                                communicationStatusViewModel5.loadData(fromValue);
                                return;
                            } else {
                                h.h("viewModel");
                                throw null;
                            }
                        }
                        return;
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Dismisses the Fetching Diagnostics dialog, refreshes the model title and hides the primary
     * icon (8, GONE). It then tells the user the screen is not available, with an okay button.
     */
    @Override
    public final void onBluetoothReady() {
        this.progressDialog.dismissProgress();
        RelativeHeaderBinding relativeHeaderBinding = this.binding;
        if (relativeHeaderBinding == null) {
            h.h("binding");
            throw null;
        }
        ((BoldTextview) relativeHeaderBinding.title).setText(DataManager.INSTANCE.getDeviceModel());
        RelativeHeaderBinding relativeHeaderBinding2 = this.binding;
        if (relativeHeaderBinding2 == null) {
            h.h("binding");
            throw null;
        }
        ((ImageView) ((RelativeHeaderBinding) relativeHeaderBinding2.header).primaryView).setVisibility(8);
        // The dialog text comes from this_screen_not_available and the button label from okay.
        String string = getResources().getString(R.string.this_screen_not_available);
        h.d(string, "getString(...)");
        String string2 = getResources().getString(R.string.okay);
        h.d(string2, "getString(...)");
        BluetoothActivity.showDialog(this, string, string2, null, null, null, 60);
    }
}
