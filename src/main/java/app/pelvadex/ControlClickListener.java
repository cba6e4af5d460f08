/*
 * Handles clicks on the chart operation screen's controls, where `which` picks the action run
 * against the given ChartOperationFragment: 0 forwards a back press, 1 opens a pen-type popup, 2
 * starts and any other value stops the current operation. Start and Stop read the static
 * ChartOperationFragment.operationType and act only for CHART_ROTATION and STEP_TEST, and
 * STEP_TEST also needs selectedPen above 0. When they go ahead, they show the fragment's shared
 * progressDialog and, if the view model reports ready, launch a continuation on the view model's
 * scope. ResultCallback's handlers dismiss that same progressDialog.
 */
package app.pelvadex;

import ui.list.HighlightAdapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ListPopupWindow;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.ComponentActivity;

import b0.x_2;

import app.ui.binding.ButtonRowBinding;

import app.ble2.BluetoothFragment;

import app.calibration.PopupItemClickListener;

import app.dialog.AlertDialogBuilder;

import h3.t_2;

import app.hamburger.ui.PenViewModel;

import bralevo.PopupScrollHider;

import v0.a_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Each listener instance holds one fixed `which`, so every click on the control it is attached to
 * runs the same branch.
 */
public final class ControlClickListener implements View.OnClickListener {
    /** Selects which of the click actions this listener performs. */
    public final int which;
    /**
     * This fragment's binding, view model, progressDialog and selectedPen are read fresh on every
     * click, so each branch sees their values at click time.
     */
    public final ChartOperationFragment fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Values 0, 1 and 2 have their own cases; every other int, negative ones included, falls
        // to default and performs Stop.
        switch (this.which) {
            case 0:
                x_2 baseFragment = this.fragment;
                ComponentActivity activity = baseFragment.m();
                // If the fragment has no activity, or the activity yields no dispatcher, the click
                // does nothing.
                if (activity != null) {
                    OnBackPressedDispatcher dispatcher = activity.getOnBackPressedDispatcher();
                    if (dispatcher != null) {
                        dispatcher.onBackPressed();
                        break;
                    }
                }
                break;
            case 1:
                ChartOperationFragment chartOperationFragment = this.fragment;
                a_2 viewBinding = chartOperationFragment.binding;
                Z2.h.b(viewBinding);
                Context context = ((ButtonRowBinding) viewBinding).rootView.getContext();
                // A new popup is built on each click, so its rows and highlighted row match the
                // pen list and label at that moment.
                ListPopupWindow listPopupWindow = new ListPopupWindow(context);
                a_2 viewBinding2 = chartOperationFragment.binding;
                Z2.h.b(viewBinding2);
                listPopupWindow.setAnchorView(((ButtonRowBinding) viewBinding2).penTypeText);
                // ListPopupWindow.setHeight takes pixels, so the list is capped at 200 px and
                // scrolls when its rows need more room.
                listPopupWindow.setHeight(200);
                ArrayList arrayList = new ArrayList();
                HashMap hashMap = new HashMap();
                // Row 0 is a fixed "Select" placeholder, so pen i of penViewModel.pens appears at
                // row i + 1; for pens [A, B] the rows are Select, A, B.
                hashMap.put("penType", "Select");
                arrayList.add(hashMap);
                PenViewModel penViewModel = chartOperationFragment.viewModel;
                if (penViewModel == null) {
                    Z2.h.h("viewModel");
                    throw null;
                }
                List list = penViewModel.pens;
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("penType", list.get(i));
                    arrayList.add(hashMap2);
                }
                // fromKeys and toViewIds go to HighlightAdapter side by side, with one key in the
                // same position as one view id.
                String[] fromKeys = {"penType"};
                int[] toViewIds = {2131297097};
                // Index of the row holding the pen type currently shown, or -1 if none does
                Iterator rowIterator = arrayList.iterator();
                int selectedIndex = 0;
                // The outer loop counts rows until one has a value whose comparison with
                // penTypeText's current text succeeds. With rows Select, A, B and the label
                // showing B, rows 0 and 1 fail and selectedIndex ends at 2. Each row map holds
                // exactly one value, so the inner valueIndex only signals found (0) or not found
                // (-1).
                while (true) {
                    if (!rowIterator.hasNext()) {
                        selectedIndex = -1;
                        break;
                    }
                    Iterator valueIterator = ((HashMap) rowIterator.next()).values().iterator();
                    int valueIndex = 0;
                    while (true) {
                        if (!valueIterator.hasNext()) {
                            valueIndex = -1;
                            break;
                        }
                        String str = (String) valueIterator.next();
                        a_2 viewBinding3 = chartOperationFragment.binding;
                        Z2.h.b(viewBinding3);
                        if (Z2.h.a(str, ((ButtonRowBinding) viewBinding3).penTypeText.getText())) {
                            break;
                        } else {
                            valueIndex++;
                        }
                    }
                    if (valueIndex > -1) {
                        break;
                    }
                    selectedIndex++;
                }
                a_2 viewBinding4 = chartOperationFragment.binding;
                Z2.h.b(viewBinding4);
                Context context2 = ((ButtonRowBinding) viewBinding4).rootView.getContext();
                // selectedIndex, which is -1 when no row matched, is the adapter's last argument.
                listPopupWindow.setAdapter(new HighlightAdapter(context2, arrayList, 2131492958, fromKeys, toViewIds, selectedIndex));
                // The item listener gets the same row list, placeholder at position 0 included,
                // and the popup itself.
                listPopupWindow.setOnItemClickListener(new PopupItemClickListener(chartOperationFragment, arrayList, listPopupWindow, 2));
                // The runnable is posted before show() but runs 300 ms later on the main looper,
                // after this handler has returned and show() has run.
                new Handler(Looper.getMainLooper()).postDelayed(new PopupScrollHider(listPopupWindow, 4), 300L);
                listPopupWindow.show();
                break;
            case 2:
                ChartOperationFragment chartOperationFragment2 = this.fragment;
                // operationType is static and shared by every fragment instance; a null value
                // never reaches the string comparisons below.
                String operationType = ChartOperationFragment.operationType;
                if (operationType == null) {
                    Z2.h.h("operationType");
                    throw null;
                }
                // Only CHART_ROTATION and STEP_TEST act; any other type ends the click with no
                // dialog and no launch.
                if (!operationType.equals("CHART_ROTATION")) {
                    if (!operationType.equals("STEP_TEST")) {
                        break;
                    } else if (chartOperationFragment2.selectedPen > 0) {
                        AlertDialogBuilder alertDialogBuilder = chartOperationFragment2.progressDialog;
                        alertDialogBuilder.show(chartOperationFragment2.V(), "Starting");
                        ChartOperationViewModel chartViewModel = chartOperationFragment2.viewModel;
                        if (chartViewModel == null) {
                            Z2.h.h("viewModel");
                            throw null;
                        }
                        int selectedPen = chartOperationFragment2.selectedPen;
                        // The progress dialog is already showing at this point; when isReady() is
                        // false, nothing is launched and this branch does not dismiss the dialog.
                        if (chartViewModel.isReady()) {
                            // The pen index is captured into the continuation at click time, so
                            // later changes to selectedPen do not affect it.
                            t_2.j(chartViewModel.scope, null, new CheckReadyContinuation(selectedPen, chartViewModel, null), 3);
                            break;
                        }
                    } else {
                        BluetoothFragment.showDialog(chartOperationFragment2, "Select pen", chartOperationFragment2.r().getString(2131820710), false, null, null, null, 120);
                        break;
                    }
                } else {
                    AlertDialogBuilder alertDialogBuilder2 = chartOperationFragment2.progressDialog;
                    alertDialogBuilder2.show(chartOperationFragment2.V(), "Starting");
                    ChartOperationViewModel chartViewModel2 = chartOperationFragment2.viewModel;
                    if (chartViewModel2 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    if (chartViewModel2.isReady()) {
                        // Start for CHART_ROTATION builds CrcContinuation with 1, while the Stop
                        // branch below uses 0 on the same path.
                        t_2.j(chartViewModel2.scope, null, new CrcContinuation(1, chartViewModel2, null), 3);
                        break;
                    }
                }
                break;
            // Mirrors case 2 with the label "Stopping". It differs in using CrcContinuation(0,
            // ...) and, for STEP_TEST, a CheckReadyContinuation built with the fixed value 4
            // instead of selectedPen, although selectedPen above 0 is still required.
            default:
                ChartOperationFragment chartOperationFragment3 = this.fragment;
                String operationType2 = ChartOperationFragment.operationType;
                if (operationType2 == null) {
                    Z2.h.h("operationType");
                    throw null;
                }
                if (!operationType2.equals("CHART_ROTATION")) {
                    if (!operationType2.equals("STEP_TEST")) {
                        break;
                    } else if (chartOperationFragment3.selectedPen > 0) {
                        AlertDialogBuilder alertDialogBuilder3 = chartOperationFragment3.progressDialog;
                        alertDialogBuilder3.show(chartOperationFragment3.V(), "Stopping");
                        ChartOperationViewModel chartViewModel4 = chartOperationFragment3.viewModel;
                        if (chartViewModel4 == null) {
                            Z2.h.h("viewModel");
                            throw null;
                        }
                        if (chartViewModel4.isReady()) {
                            t_2.j(chartViewModel4.scope, null, new CheckReadyContinuation(4, chartViewModel4, null), 3);
                            break;
                        }
                    } else {
                        BluetoothFragment.showDialog(chartOperationFragment3, "Select pen", chartOperationFragment3.r().getString(2131820710), false, null, null, null, 120);
                        break;
                    }
                } else {
                    AlertDialogBuilder alertDialogBuilder4 = chartOperationFragment3.progressDialog;
                    alertDialogBuilder4.show(chartOperationFragment3.V(), "Stopping");
                    ChartOperationViewModel chartViewModel5 = chartOperationFragment3.viewModel;
                    if (chartViewModel5 == null) {
                        Z2.h.h("viewModel");
                        throw null;
                    }
                    if (chartViewModel5.isReady()) {
                        t_2.j(chartViewModel5.scope, null, new CrcContinuation(0, chartViewModel5, null), 3);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * `which` is stored unchecked, so any int is accepted, and anything other than 0, 1 or 2
     * behaves as Stop.
     */
    public ControlClickListener(ChartOperationFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }
}
