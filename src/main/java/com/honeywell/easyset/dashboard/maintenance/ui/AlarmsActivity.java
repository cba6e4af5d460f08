/*
 * Shows the maintenance alarm list. onCreate binds the device list layout, obtains an
 * AlarmsRepository view model for this activity, fills the header and attaches an empty
 * DeviceListAdapter to the recycler. An observer on alarmsLiveData passes updates to a
 * UiUpdateHandler bound to this activity. It is registered before an AlarmListLoader for the
 * repository and its scope is handed to t_2.j. onBluetoothReady rewrites the model label and hides
 * the header's primary icon.
 */
package com.honeywell.easyset.dashboard.maintenance.ui;

import app.ble.UiUpdateHandler;

import app.ble2.BluetoothActivity;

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
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import e0.d_2;

import app.config.listeners.FunctionObserver;

import h3.t_2;

import java.util.ArrayList;

import maintenance.AlarmsClickListener;

import app.alarms.AlarmsRepository;
import app.alarms.AlarmListLoader;

import adapters.DeviceListAdapter;

import app.ui.binding.ListItemBinding;
import app.ui.binding.RelativeHeaderBinding;

import app.datamanager.DataManager;

public final class AlarmsActivity extends BluetoothActivity {
    public static final int defaultCode;
    /**
     * Set in onCreate once all required views exist. Every later read checks it for null and
     * throws.
     */
    public ListItemBinding binding;
    public AlarmsRepository viewModel;
    public DeviceListAdapter adapter;

    static {
        defaultCode = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View viewInflate = getLayoutInflater().inflate(R.layout.activity_device_list, (ViewGroup) null, false);
        // Each lookup first stores its id in missingId so that a failure reports the right view.
        int missingId = R.id.alarmCount;
        BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(viewInflate, R.id.alarmCount);
        if (boldTextview != null) {
            missingId = R.id.devices;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.devices);
            if (recyclerView != null) {
                missingId = R.id.header_layout;
                View headerView = ViewBindings.findChildViewById(viewInflate, R.id.header_layout);
                if (headerView != null) {
                    RelativeHeaderBinding headerBinding = RelativeHeaderBinding.bind(headerView);
                    // tvAlarm only has to exist; it is not kept in the binding, and its id goes
                    // into missingId only after this check fails.
                    if (((MediumTextView) ViewBindings.findChildViewById(viewInflate, R.id.tvAlarm)) != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) viewInflate;
                        this.binding = new ListItemBinding(constraintLayout, boldTextview, recyclerView, headerBinding);
                        setContentView(constraintLayout);
                        ViewModelStore viewModelStore = d();
                        ViewModelProvider.Factory factory = i();
                        d_2 creationExtras = a();
                        h.e(factory, "factory");
                        // The provider is built from the ViewModelStore, factory and creation
                        // extras obtained just above, so the view model belongs to this activity's
                        // store.
                        C0.c_2 provider = new C0.c_2(viewModelStore, factory, creationExtras);
                        Z2.d_2 modelClass = p_2.a(AlarmsRepository.class);
                        String canonicalName = u_2.m(modelClass);
                        if (canonicalName == null) {
                            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                        }
                        // The key is the standard default-key prefix plus the class's canonical
                        // name, so every request with this key in the same store returns the same
                        // instance. A class without a canonical name is rejected just above.
                        this.viewModel = (AlarmsRepository) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
                        ListItemBinding listItemBinding = this.binding;
                        if (listItemBinding == null) {
                            h.h("binding");
                            throw null;
                        }
                        String deviceModel = DataManager.INSTANCE.getDeviceModel();
                        BoldTextview boldTextview2 = listItemBinding.label;
                        boldTextview2.setText(deviceModel);
                        ListItemBinding listItemBinding2 = this.binding;
                        if (listItemBinding2 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((RelativeLayout) listItemBinding2.header.header).setBackgroundColor(getColor(R.color.gray));
                        ListItemBinding listItemBinding3 = this.binding;
                        if (listItemBinding3 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) listItemBinding3.header.secondaryView).setOnClickListener(new AlarmsClickListener(this, 0));
                        ListItemBinding listItemBinding4 = this.binding;
                        if (listItemBinding4 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((BoldTextview) listItemBinding4.header.title).setText(getString(R.string.maintenance));
                        // The adapter starts with an empty items list, so the recycler is blank
                        // until items are added.
                        DeviceListAdapter deviceListAdapter = new DeviceListAdapter(0);
                        deviceListAdapter.items = new ArrayList<>();
                        this.adapter = deviceListAdapter;
                        ListItemBinding listItemBinding5 = this.binding;
                        if (listItemBinding5 == null) {
                            h.h("binding");
                            throw null;
                        }
                        listItemBinding5.list.setAdapter(deviceListAdapter);
                        AlarmsRepository alarmsRepository = this.viewModel;
                        if (alarmsRepository == null) {
                            h.h("viewModel");
                            throw null;
                        }
                        // Observes alarmsLiveData for this activity's lifecycle and passes each
                        // value to a UiUpdateHandler bound to this activity.
                        alarmsRepository.alarmsLiveData.e(this, new FunctionObserver(new UiUpdateHandler(3, this), 2));
                        // The primary header icon is made visible (0) and gets AlarmsClickListener
                        // code 1; the secondary icon received code 0 above.
                        ListItemBinding listItemBinding6 = this.binding;
                        if (listItemBinding6 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) listItemBinding6.header.primaryView).setVisibility(0);
                        ListItemBinding listItemBinding7 = this.binding;
                        if (listItemBinding7 == null) {
                            h.h("binding");
                            throw null;
                        }
                        ((ImageView) listItemBinding7.header.primaryView).setOnClickListener(new AlarmsClickListener(this, 1));
                        AlarmsRepository alarmsRepository2 = this.viewModel;
                        if (alarmsRepository2 != null) {
                            // Handed off last, after the adapter and the observer are in place.
                            t_2.j(alarmsRepository2.scope, null, new AlarmListLoader(alarmsRepository2, null), 3);
                            return;
                        } else {
                            h.h("viewModel");
                            throw null;
                        }
                    }
                    missingId = R.id.tvAlarm;
                }
            }
        }
        // Reached only when a required view is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(missingId)));
    }

    /**
     * Once the link is ready, refreshes the model label and hides the primary icon (8, GONE) that
     * onCreate made visible.
     */
    @Override
    public final void onBluetoothReady() {
        ListItemBinding listItemBinding = this.binding;
        if (listItemBinding == null) {
            h.h("binding");
            throw null;
        }
        String deviceModel = DataManager.INSTANCE.getDeviceModel();
        listItemBinding.label.setText(deviceModel);
        ListItemBinding listItemBinding2 = this.binding;
        if (listItemBinding2 != null) {
            ((ImageView) listItemBinding2.header.primaryView).setVisibility(8);
        } else {
            h.h("binding");
            throw null;
        }
    }
}
