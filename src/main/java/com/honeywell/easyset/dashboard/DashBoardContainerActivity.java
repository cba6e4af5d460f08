/*
 * Runs the dashboard: a bottom navigation bar chooses which configuration or maintenance fragment
 * fills fragment_container, and a shared header shows the tab title with an optional action icon.
 * onCreate binds the layout into binding, takes the starting tab from the selected_tab extra,
 * shows it through showTabFragment and checks the matching menu item. showTabFragment picks the
 * fragment and sets the header through setHeader, either directly or via showTitle. The device
 * model label is refreshed from DataManager in onResume and again in onBluetoothReady.
 */
package com.honeywell.easyset.dashboard;

import app.ble.ClickListener;
import app.ble.ResultDispatcher;

import app.calibration.UnitResult;

import app.ble2.BluetoothActivity;

import androidx.viewbinding.ViewBindings;

import kotlin.jvm.functions.Function0;

import Z2.h;
import kotlin.jvm.internal.Ref;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import b0.P_2;
import androidx.fragment.app.Fragment;

import app.dashboard.ViewAction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;

import java.io.File;
import java.util.Locale;

import maintenance.MaintenanceFragment;

import app.ui.binding.RelativeHeaderBinding;
import app.ui.binding.ConstraintItemBinding;

import app.uploadconfig.UploadConfigFragment;
import app.config.ui.ConfigVersionFragment;
import ui.onlineconfig.OnlineConfigFragment;
import evdevel.EvdeVelFragment;

import app.datamanager.DataManager;

public final class DashBoardContainerActivity extends BluetoothActivity {
    public static final int defaultIndex;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set once in onCreate after every required view is found. Each later read checks it for null
     * and throws if onCreate never bound it.
     */
    public ConstraintItemBinding binding;
    public int lastSelectedIndex = -1;

    static {
        defaultIndex = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_bottom_nav, (ViewGroup) null, false);
        // missingId is updated before each lookup, so when a lookup fails the exception at the end
        // names that view.
        int missingId = R.id.bottom_navigation;
        BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottom_navigation);
        if (bottomNavigationView != null) {
            missingId = R.id.deviceModel;
            BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(view, R.id.deviceModel);
            if (boldTextview != null) {
                missingId = R.id.dcp_clayout;
                if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.dcp_clayout)) != null) {
                    missingId = R.id.fragment_container;
                    if (((FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container)) != null) {
                        missingId = R.id.include;
                        View headerView = ViewBindings.findChildViewById(view, R.id.include);
                        if (headerView != null) {
                            // include is a nested header layout; it is bound on its own and stored
                            // as the extra of the screen binding.
                            RelativeHeaderBinding headerBinding = RelativeHeaderBinding.bind(headerView);
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            // Later code reads the navigation bar from content, the model text
                            // view from label and the header binding from extra.
                            this.binding = new ConstraintItemBinding(constraintLayout, bottomNavigationView, boldTextview, headerBinding, 0);
                            setContentView(constraintLayout);
                            ConstraintItemBinding constraintItemBinding = this.binding;
                            if (constraintItemBinding == null) {
                                h.h("binding");
                                throw null;
                            }
                            // The item listener is attached only when the menu has at least one
                            // item.
                            if (((BottomNavigationView) constraintItemBinding.content).getMenu().size() > 0) {
                                ConstraintItemBinding constraintItemBinding2 = this.binding;
                                if (constraintItemBinding2 == null) {
                                    h.h("binding");
                                    throw null;
                                }
                                ((BottomNavigationView) constraintItemBinding2.content).setOnItemSelectedListener(new ResultDispatcher(3, this));
                            }
                            ConstraintItemBinding constraintItemBinding3 = this.binding;
                            if (constraintItemBinding3 == null) {
                                h.h("binding");
                                throw null;
                            }
                            // If extras exist but have no selected_tab key, the start tab is
                            // UPLOAD. With no extras at all, string stays null, so no fragment is
                            // shown and no item is checked.
                            Bundle extras = getIntent().getExtras();
                            String string = extras != null ? extras.getString("selected_tab", "UPLOAD") : null;
                            if (string != null) {
                                Bundle extras2 = getIntent().getExtras();
                                File file = extras2 != null ? (File) extras2.getSerializable("SELECTED_CVT_FILE") : null;
                                showTabFragment(string);
                                Menu menu = ((BottomNavigationView) constraintItemBinding3.content).getMenu();
                                h.d(menu, "getMenu(...)");
                                // Checks each menu item whose title equals the tab name, ignoring
                                // case. Both sides are lowercased in Locale.ROOT so the device
                                // language cannot change the match; for example, tab UPLOAD
                                // matches an item titled Upload.
                                for (int index = 0; index < menu.size(); index++) {
                                    MenuItem item = menu.getItem(index);
                                    if (item == null) {
                                        throw new IndexOutOfBoundsException();
                                    }
                                    // A null title becomes the text null through String.valueOf,
                                    // which only a tab named null would match.
                                    String string2 = String.valueOf(item.getTitle());
                                    Locale locale = Locale.ROOT;
                                    String lowerCase = string2.toLowerCase(locale);
                                    h.d(lowerCase, "toLowerCase(...)");
                                    String lowerCase2 = string.toLowerCase(locale);
                                    h.d(lowerCase2, "toLowerCase(...)");
                                    if (lowerCase.equals(lowerCase2)) {
                                        item.setChecked(true);
                                    }
                                }
                            }
                            RelativeHeaderBinding relativeHeaderBinding = (RelativeHeaderBinding) constraintItemBinding3.extra;
                            ((RelativeLayout) relativeHeaderBinding.root).setBackgroundColor(getColor(R.color.gray));
                            ((ImageView) relativeHeaderBinding.secondaryView).setOnClickListener(new ClickListener(2, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a required child view is missing; missingId holds the first one not
        // found.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Replaces the content of fragment_container with the fragment for tab, tagged with the tab
     * name, and updates the header. The holder starts with an UploadConfigFragment, so an unknown
     * tab shows the upload screen and leaves the header text unchanged. Only MAINTENANCE shows the
     * header action icon, wired to a ViewAction that holds the same fragment reference; the other
     * tabs hide it through showTitle. Tab names are matched exactly, so callers must pass the
     * upper-case names.
     */
    public final void showTabFragment(String tab) {
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        objectRef.element = new UploadConfigFragment();
        switch (tab) {
            case "MAINTENANCE":
                objectRef.element = new MaintenanceFragment();
                String string = getString(R.string.maintenance);
                h.d(string, "getString(...)");
                setHeader(string, true, new ViewAction(objectRef, 0));
                break;
            case "OFFLINE":
                String string2 = getString(R.string.offline);
                h.d(string2, "getString(...)");
                showTitle(this, string2);
                objectRef.element = new EvdeVelFragment();
                break;
            case "ONLINE":
                String string3 = getString(R.string.online);
                h.d(string3, "getString(...)");
                showTitle(this, string3);
                objectRef.element = new OnlineConfigFragment();
                break;
            case "UPLOAD":
                String string4 = getString(R.string.upload);
                h.d(string4, "getString(...)");
                showTitle(this, string4);
                objectRef.element = new UploadConfigFragment();
                break;
            case "DOWNLOAD":
                String string5 = getString(R.string.download);
                h.d(string5, "getString(...)");
                showTitle(this, string5);
                objectRef.element = new ConfigVersionFragment();
                break;
            default:
                break;
        }
        P_2 fragmentManagerN = n();
        b0.a_2 backStackRecord = new b0.a_2(fragmentManagerN);
        backStackRecord.i(R.id.fragment_container, (Fragment) objectRef.element, tab);
        backStackRecord.d();
    }

    /**
     * Repeats the onResume label update when the Bluetooth link becomes ready.
     */
    @Override
    public final void onBluetoothReady() {
        ConstraintItemBinding constraintItemBinding = this.binding;
        if (constraintItemBinding == null) {
            h.h("binding");
            throw null;
        }
        String deviceModel = DataManager.INSTANCE.getDeviceModel();
        ((BoldTextview) constraintItemBinding.label).setText(deviceModel);
    }

    /**
     * Refreshes the device model label each time the screen returns to the foreground.
     */
    @Override
    public final void onResume() {
        super.onResume();
        ConstraintItemBinding constraintItemBinding = this.binding;
        if (constraintItemBinding == null) {
            h.h("binding");
            throw null;
        }
        String deviceModel = DataManager.INSTANCE.getDeviceModel();
        ((BoldTextview) constraintItemBinding.label).setText(deviceModel);
    }

    /**
     * Sets a title with the action icon hidden. The UnitResult passed as the action is never
     * attached, because setHeader ignores the action when showAction is false.
     */
    public static void showTitle(DashBoardContainerActivity dashBoardContainerActivity, String title) {
        dashBoardContainerActivity.setHeader(title, false, new UnitResult(1));
    }

    /**
     * Writes title into the header. Depending on showAction, it either hides the primary icon
     * (visibility 8, GONE) or shows it (0, VISIBLE) and routes its click to action; action is used
     * only in the second case.
     */
    public final void setHeader(String title, boolean showAction, Function0 action) {
        ConstraintItemBinding constraintItemBinding = this.binding;
        if (constraintItemBinding == null) {
            h.h("binding");
            throw null;
        }
        ((BoldTextview) ((RelativeHeaderBinding) constraintItemBinding.extra).title).setText(title);
        if (!showAction) {
            ConstraintItemBinding constraintItemBinding2 = this.binding;
            if (constraintItemBinding2 == null) {
                h.h("binding");
                throw null;
            }
            ((ImageView) ((RelativeHeaderBinding) constraintItemBinding2.extra).primaryView).setVisibility(8);
            return;
        }
        ConstraintItemBinding constraintItemBinding3 = this.binding;
        if (constraintItemBinding3 == null) {
            h.h("binding");
            throw null;
        }
        ((ImageView) ((RelativeHeaderBinding) constraintItemBinding3.extra).primaryView).setVisibility(0);
        ConstraintItemBinding constraintItemBinding4 = this.binding;
        if (constraintItemBinding4 != null) {
            ((ImageView) ((RelativeHeaderBinding) constraintItemBinding4.extra).primaryView).setOnClickListener(new ClickListener(3, action));
        } else {
            h.h("binding");
            throw null;
        }
    }
}
