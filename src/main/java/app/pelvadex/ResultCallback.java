/*
 * Handles single result values for the chart operation screen, with `which` choosing the branch
 * run against a ChartOperationFragment. Most branches first dismiss the fragment's shared
 * progressDialog. They then either set the enabled state and colour of the Start and Stop buttons,
 * or show a message through BluetoothFragment.showDialog. Several of those dialogs carry a
 * FinishCallback action, which finishes the activity. Case 2 with true and the default case with
 * false change nothing on screen apart from the dismissal, or lack of it.
 */
package app.pelvadex;


import kotlin.jvm.functions.Function1;

import app.ui.binding.ButtonRowBinding;

import app.ble2.BluetoothFragment;

import app.calibration.UnitResult;

import app.dialog.AlertDialogBuilder;

import v0.a_2;
import kotlin.Unit;

public final class ResultCallback implements Function1 {
    /** Selects which of the result handlers this callback runs. */
    public final int which;
    public final ChartOperationFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns this same Unit.INSTANCE; the method leaves any other way only by
        // throwing.
        Object unit = Unit.INSTANCE;
        // Each case casts obj to the type it expects: String for 0 and 4, Integer for 1, and
        // Boolean otherwise. A value of another type throws ClassCastException, and a null that
        // gets unboxed as a Boolean throws NullPointerException.
        switch (this.which) {
            case 0:
                String str = (String) obj;
                ChartOperationFragment chartOperationFragment = this.fragment;
                // Both Start and Stop are re-enabled with the same colour resource, then the
                // message is shown with UnitResult(0) as the dialog's action rather than a
                // FinishCallback.
                chartOperationFragment.progressDialog.dismiss();
                a_2 viewBinding = chartOperationFragment.binding;
                Z2.h.b(viewBinding);
                ((ButtonRowBinding) viewBinding).startButton.setEnabled(true);
                a_2 viewBinding2 = chartOperationFragment.binding;
                Z2.h.b(viewBinding2);
                ((ButtonRowBinding) viewBinding2).startButton.setBackgroundColor(chartOperationFragment.r().getColor(2131034164, null));
                a_2 viewBinding3 = chartOperationFragment.binding;
                Z2.h.b(viewBinding3);
                ((ButtonRowBinding) viewBinding3).stopButton.setEnabled(true);
                a_2 viewBinding4 = chartOperationFragment.binding;
                Z2.h.b(viewBinding4);
                ((ButtonRowBinding) viewBinding4).stopButton.setBackgroundColor(chartOperationFragment.r().getColor(2131034164, null));
                Z2.h.b(str);
                BluetoothFragment.showDialog(chartOperationFragment, str, chartOperationFragment.s(2131820778), false, new UnitResult(0), null, null, 112);
                break;
            case 1:
                Integer num = (Integer) obj;
                ChartOperationFragment chartOperationFragment2 = this.fragment;
                chartOperationFragment2.progressDialog.dismiss();
                // The success dialog, whose action finishes the activity, is shown first; num then
                // toggles the buttons. 0 disables Start and enables Stop, 1 does the reverse, and
                // null or any other value leaves both unchanged. The disabled button gets the
                // second colour resource and the enabled one the first.
                BluetoothFragment.showDialog(chartOperationFragment2, "Operation successful.", chartOperationFragment2.s(2131820778), false, new FinishCallback(chartOperationFragment2, 5), null, null, 112);
                if (num != null && num.intValue() == 0) {
                    a_2 viewBinding5 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding5);
                    ((ButtonRowBinding) viewBinding5).startButton.setEnabled(false);
                    a_2 viewBinding6 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding6);
                    ((ButtonRowBinding) viewBinding6).startButton.setBackgroundColor(chartOperationFragment2.r().getColor(2131034234, null));
                    a_2 viewBinding7 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding7);
                    ((ButtonRowBinding) viewBinding7).stopButton.setEnabled(true);
                    a_2 viewBinding8 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding8);
                    ((ButtonRowBinding) viewBinding8).stopButton.setBackgroundColor(chartOperationFragment2.r().getColor(2131034164, null));
                } else if (num != null && num.intValue() == 1) {
                    a_2 viewBinding9 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding9);
                    ((ButtonRowBinding) viewBinding9).stopButton.setEnabled(false);
                    a_2 viewBinding10 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding10);
                    ((ButtonRowBinding) viewBinding10).stopButton.setBackgroundColor(chartOperationFragment2.r().getColor(2131034234, null));
                    a_2 viewBinding11 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding11);
                    ((ButtonRowBinding) viewBinding11).startButton.setEnabled(true);
                    a_2 viewBinding12 = chartOperationFragment2.binding;
                    Z2.h.b(viewBinding12);
                    ((ButtonRowBinding) viewBinding12).startButton.setBackgroundColor(chartOperationFragment2.r().getColor(2131034164, null));
                    break;
                }
                break;
            case 2:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ChartOperationFragment chartOperationFragment3 = this.fragment;
                // false dismisses the progress dialog and shows a dialog whose action finishes the
                // activity; true returns at once and leaves the progress dialog showing.
                if (!booleanValue) {
                    chartOperationFragment3.progressDialog.dismiss();
                    String s = chartOperationFragment3.s(2131820885);
                    BluetoothFragment.showDialog(chartOperationFragment3, s, chartOperationFragment3.s(2131820778), false, new FinishCallback(chartOperationFragment3, 3), null, null, 112);
                    break;
                } else {
                    break;
                }
            case 3:
                Boolean bool = (Boolean) obj;
                ChartOperationFragment chartOperationFragment4 = this.fragment;
                // Same toggle as case 1 but without a message: true disables Start and enables
                // Stop, and false does the reverse. A null Boolean throws at booleanValue() after
                // the dismissal.
                chartOperationFragment4.progressDialog.dismiss();
                if (bool.booleanValue()) {
                    a_2 viewBinding13 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding13);
                    ((ButtonRowBinding) viewBinding13).startButton.setEnabled(false);
                    a_2 viewBinding14 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding14);
                    ((ButtonRowBinding) viewBinding14).startButton.setBackgroundColor(chartOperationFragment4.r().getColor(2131034234, null));
                    a_2 viewBinding15 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding15);
                    ((ButtonRowBinding) viewBinding15).stopButton.setEnabled(true);
                    a_2 viewBinding16 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding16);
                    ((ButtonRowBinding) viewBinding16).stopButton.setBackgroundColor(chartOperationFragment4.r().getColor(2131034164, null));
                    break;
                } else {
                    a_2 viewBinding17 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding17);
                    ((ButtonRowBinding) viewBinding17).stopButton.setEnabled(false);
                    a_2 viewBinding18 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding18);
                    ((ButtonRowBinding) viewBinding18).stopButton.setBackgroundColor(chartOperationFragment4.r().getColor(2131034234, null));
                    a_2 viewBinding19 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding19);
                    ((ButtonRowBinding) viewBinding19).startButton.setEnabled(true);
                    a_2 viewBinding20 = chartOperationFragment4.binding;
                    Z2.h.b(viewBinding20);
                    ((ButtonRowBinding) viewBinding20).startButton.setBackgroundColor(chartOperationFragment4.r().getColor(2131034164, null));
                    break;
                }
            case 4:
                String str2 = (String) obj;
                ChartOperationFragment chartOperationFragment5 = this.fragment;
                chartOperationFragment5.progressDialog.dismiss();
                Z2.h.b(str2);
                // The message text comes straight from obj, and the dialog's action is a
                // FinishCallback, which finishes the activity.
                BluetoothFragment.showDialog(chartOperationFragment5, str2, chartOperationFragment5.s(2131820778), false, new FinishCallback(chartOperationFragment5, 4), null, null, 112);
                break;
            case 5:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ChartOperationFragment chartOperationFragment6 = this.fragment;
                AlertDialogBuilder alertDialogBuilder = chartOperationFragment6.progressDialog;
                // The progress dialog is dismissed in every outcome here; for a true
                // CHART_ROTATION result, this same builder is shown again with a new label.
                alertDialogBuilder.dismiss();
                // false shows an error message whose dialog action finishes the activity.
                if (!booleanValue2) {
                    String s2 = chartOperationFragment6.s(2131821024);
                    BluetoothFragment.showDialog(chartOperationFragment6, s2, chartOperationFragment6.s(2131820778), false, new FinishCallback(chartOperationFragment6, 2), null, null, 112);
                    break;
                } else {
                    String operationType = ChartOperationFragment.operationType;
                    if (operationType == null) {
                        Z2.h.h("operationType");
                        throw null;
                    }
                    // A true result continues only for CHART_ROTATION, by sending command 0; for
                    // other operation types the branch ends after the dismissal.
                    if (operationType.equals("CHART_ROTATION")) {
                        alertDialogBuilder.show(chartOperationFragment6.V(), "Fetching status");
                        ChartOperationViewModel chartViewModel = chartOperationFragment6.viewModel;
                        if (chartViewModel != null) {
                            chartViewModel.sendCommand(0);
                            break;
                        } else {
                            Z2.h.h("viewModel");
                            throw null;
                        }
                    }
                }
                break;
            default:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ChartOperationFragment chartOperationFragment7 = this.fragment;
                chartOperationFragment7.progressDialog.dismiss();
                // Only true shows a message, with a dialog action that finishes the activity;
                // false only dismisses the progress dialog.
                if (booleanValue3) {
                    String s3 = chartOperationFragment7.s(2131820746);
                    BluetoothFragment.showDialog(chartOperationFragment7, s3, chartOperationFragment7.s(2131820778), false, new FinishCallback(chartOperationFragment7, 1), null, null, 112);
                    break;
                }
                break;
        }
        return unit;
    }

    /**
     * `which` is stored without a range check, so values below 0 or above 5 all run the default
     * branch.
     */
    public ResultCallback(ChartOperationFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }
}
