/*
 * Dispatches results back into CalibrationFragment through a single Function1 class whose kind,
 * fixed at construction, picks one of nine branches, each expecting its own value type (String,
 * Pair, Integer or Boolean). Branches record state on the fragment (calibrationValues,
 * spanCalibrationStep, calibrationEnabled) and show or hide the factory and field panels through
 * the fragment's binding. They also raise alert dialogs via
 * BluetoothFragment.showAlertDialog$default, often passing a FragmentAction of a given kind as the
 * dialog's action. Most branches first dismiss the fragment's progress dialog. Any branch that
 * touches views needs the binding to be set, or checkNotNull throws.
 */
package app.calibration;

import kotlin.Unit;
import N2.d_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ble.DeferredAction;
import app.ble2.BluetoothFragment;
import databinding.FragmentCalibrationBinding;
import app.io.files.ErrorCodes;
import h3.t_2;
import androidx.viewbinding.ViewBinding;

public final class CalibrationCallback implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 7 map to explicit cases, and any other value falls to the
     * default branch, which expects a Boolean.
     */
    public final int kind;
    public final CalibrationFragment fragment;

    public CalibrationCallback(CalibrationFragment calibrationFragment, int n) {
        this.kind = n;
        this.fragment = calibrationFragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Cases 1 and 6 use this local, while the others reread this.fragment, which is the same
        // final field.
        CalibrationFragment calibrationFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                String string = (String) value;
                CalibrationFragment calibrationFragment3 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment3, "this$0");
                // A null message throws here; only a non-empty string is shown, while an empty one
                // raises an alert instead.
                Intrinsics.checkNotNull(string);
                if (string.length() > 0) {
                    ViewBinding viewBinding = calibrationFragment3.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentCalibrationBinding) viewBinding).messageText.setText(string);
                } else {
                    // Both alert texts come from string resources, and no action is passed to this
                    // dialog.
                    String string2 = calibrationFragment3.getResources().getString(2131820610);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    String string3 = calibrationFragment3.getResources().getString(2131820778);
                    Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment3, string2, string3, false, null, null, null, 120);
                }
                return unit;
            }
            case 1: {
                // Repacks the incoming Pair's first and second elements into a d_2 and stores it
                // on the fragment; this branch changes no views and leaves the progress dialog
                // alone.
                d_2 values = new d_2(((kotlin.Pair) value).getFirst(), ((kotlin.Pair) value).getSecond());
                Intrinsics.checkNotNullParameter(calibrationFragment, "this$0");
                calibrationFragment.calibrationValues = values;
                return unit;
            }
            case 2: {
                Integer n2 = (Integer) value;
                CalibrationFragment calibrationFragment4 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment4, "this$0");
                calibrationFragment4.dialogHelper.dismissProgress();
                // A null step leaves spanCalibrationStep and the views untouched and shows an
                // alert instead.
                if (n2 != null) {
                    // Stored before the views change; CalibrationTypeSelector later reads and
                    // overwrites this same field.
                    calibrationFragment4.spanCalibrationStep = n2;
                    ViewBinding viewBinding = calibrationFragment4.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    FragmentCalibrationBinding binding2 = (FragmentCalibrationBinding) viewBinding;
                    String string = ErrorCodes.lastError;
                    // Only 0 and 1 have labels: 0 gives Factory, 1 gives Field, and any other step
                    // blanks modeView.
                    String string4 = n2 == 0 ? "Factory" : (n2 == 1 ? "Field" : "");
                    binding2.modeView.setText(string4);
                    // The field panel is shown only when the step is 1 and calibrationEnabled is
                    // true. For example, step 1 with calibration disabled, or step 0 with it
                    // enabled, both make the factory panel VISIBLE and the field panel GONE.
                    // calibrationEnabled is set by branch 6, so that branch's earlier result
                    // decides this choice.
                    if (!n2.equals(1) || !calibrationFragment4.calibrationEnabled) {
                        ViewBinding viewBinding3 = calibrationFragment4.binding;
                        Intrinsics.checkNotNull(viewBinding3);
                        ((FragmentCalibrationBinding) viewBinding3).fieldPanel.setVisibility(8);
                        ViewBinding viewBinding4 = calibrationFragment4.binding;
                        Intrinsics.checkNotNull(viewBinding4);
                        ((FragmentCalibrationBinding) viewBinding4).factoryPanel.setVisibility(0);
                    } else {
                        ViewBinding viewBinding5 = calibrationFragment4.binding;
                        Intrinsics.checkNotNull(viewBinding5);
                        ((FragmentCalibrationBinding) viewBinding5).fieldPanel.setVisibility(0);
                        ViewBinding viewBinding6 = calibrationFragment4.binding;
                        Intrinsics.checkNotNull(viewBinding6);
                        ((FragmentCalibrationBinding) viewBinding6).factoryPanel.setVisibility(8);
                    }
                } else {
                    String string = calibrationFragment4.getResources().getString(2131820616);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string5 = calibrationFragment4.getResources().getString(2131820778);
                    Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment4, string, string5, false, null, null, null, 120);
                }
                return unit;
            }
            case 3: {
                // Unboxing throws on null; a false result only closes the progress dialog, without
                // any message.
                boolean bl = (Boolean) value;
                CalibrationFragment calibrationFragment5 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment5, "this$0");
                calibrationFragment5.dialogHelper.dismissProgress();
                if (bl) {
                    String string = calibrationFragment5.getResources().getString(2131820746);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string6 = calibrationFragment5.getString(2131820778);
                    Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
                    // FragmentAction kind 5 is passed as the dialog's action instead of being run
                    // here.
                    BluetoothFragment.showAlertDialog$default(calibrationFragment5, string, string6, false, new FragmentAction(calibrationFragment5, 5), null, null, 112);
                }
                return unit;
            }
            case 4: {
                Boolean bl = (Boolean) value;
                CalibrationFragment calibrationFragment6 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment6, "this$0");
                calibrationFragment6.dialogHelper.dismissProgress();
                // On success the span calibration dialog opens directly; on failure a Cancel/Retry
                // alert is shown, whose action wraps FragmentAction kind 2 in a DeferredAction.
                if (bl.booleanValue()) {
                    calibrationFragment6.showSpanCalibrationDialog();
                } else {
                    String string = calibrationFragment6.getString(2131820618);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FragmentAction fragmentAction = new FragmentAction(calibrationFragment6, 2);
                    String string7 = calibrationFragment6.getString(2131820710);
                    Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment6, string, string7, false, new DeferredAction(1, fragmentAction), "Cancel", "Retry", 32);
                }
                return unit;
            }
            case 5: {
                Boolean bl = (Boolean) value;
                CalibrationFragment calibrationFragment7 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment7, "this$0");
                calibrationFragment7.dialogHelper.dismissProgress();
                // Same shape as branch 4: true shows a resource-text alert carrying FragmentAction
                // 6, false shows a Cancel/Retry alert wrapping FragmentAction 7.
                if (bl) {
                    String string = calibrationFragment7.getResources().getString(2131820613);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string8 = calibrationFragment7.getResources().getString(2131821031);
                    Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment7, string, string8, false, new FragmentAction(calibrationFragment7, 6), null, null, 112);
                } else {
                    String string = calibrationFragment7.getString(2131820612);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FragmentAction fragmentAction = new FragmentAction(calibrationFragment7, 7);
                    String string9 = calibrationFragment7.getString(2131820710);
                    Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment7, string, string9, false, new DeferredAction(1, fragmentAction), "Cancel", "Retry", 32);
                }
                return unit;
            }
            case 6: {
                boolean bl = (Boolean) value;
                Intrinsics.checkNotNullParameter(calibrationFragment, "this$0");
                calibrationFragment.dialogHelper.dismissProgress();
                // Stored before the views change, so that branch 2 sees the latest value when it
                // picks a panel.
                calibrationFragment.calibrationEnabled = bl;
                // Enabled shows the field panel, hides the factory panel, detail panel and value
                // text, and enables modeView; disabled reverses each visibility, disables modeView
                // and recolours the value text.
                if (bl) {
                    ViewBinding viewBinding = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentCalibrationBinding) viewBinding).fieldPanel.setVisibility(0);
                    ViewBinding viewBinding7 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding7);
                    ((FragmentCalibrationBinding) viewBinding7).factoryPanel.setVisibility(8);
                    ViewBinding viewBinding8 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding8);
                    ((FragmentCalibrationBinding) viewBinding8).detailPanel.setVisibility(8);
                    ViewBinding viewBinding9 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding9);
                    ((FragmentCalibrationBinding) viewBinding9).valueText.setVisibility(8);
                    ViewBinding viewBinding10 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding10);
                    ((FragmentCalibrationBinding) viewBinding10).modeView.setEnabled(true);
                } else {
                    ViewBinding viewBinding = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentCalibrationBinding) viewBinding).fieldPanel.setVisibility(8);
                    ViewBinding viewBinding11 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding11);
                    ((FragmentCalibrationBinding) viewBinding11).factoryPanel.setVisibility(0);
                    ViewBinding viewBinding12 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding12);
                    ((FragmentCalibrationBinding) viewBinding12).detailPanel.setVisibility(0);
                    ViewBinding viewBinding13 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding13);
                    ((FragmentCalibrationBinding) viewBinding13).valueText.setVisibility(0);
                    ViewBinding viewBinding14 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding14);
                    ((FragmentCalibrationBinding) viewBinding14).modeView.setEnabled(false);
                    ViewBinding viewBinding15 = calibrationFragment.binding;
                    Intrinsics.checkNotNull(viewBinding15);
                    FragmentCalibrationBinding binding15 = (FragmentCalibrationBinding) viewBinding15;
                    // getColor with a null theme resolves the colour resource without theme
                    // attributes.
                    int color = calibrationFragment.getResources().getColor(2131034915, null);
                    binding15.valueText.setTextColor(color);
                }
                SensorViewModel sensorViewModel = calibrationFragment.viewModel;
                // An unset viewModel throws UninitializedPropertyAccessException, so the throw
                // null after it is never reached.
                if (sensorViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The read task starts only when the view model reports ready, and it gets 0 as
                // its second argument where the channel popup passes the chosen position; it is
                // handed to t_2.j with the view model's scope.
                if (sensorViewModel.isReady()) {
                    t_2.j(sensorViewModel.scope, null, new ChannelReadTask(sensorViewModel, 0, null), 3);
                }
                return unit;
            }
            case 7: {
                String string = (String) value;
                CalibrationFragment calibrationFragment9 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment9, "this$0");
                calibrationFragment9.dialogHelper.dismissProgress();
                // A null message throws here; otherwise the string goes straight into the alert,
                // with FragmentAction kind 4 attached.
                Intrinsics.checkNotNull(string);
                String string10 = calibrationFragment9.getString(2131820778);
                Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
                BluetoothFragment.showAlertDialog$default(calibrationFragment9, string, string10, false, new FragmentAction(calibrationFragment9, 4), null, null, 112);
                return unit;
            }
            default: {
                boolean bl = (Boolean) value;
                CalibrationFragment calibrationFragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(calibrationFragment2, "this$0");
                // Only a false result is handled: it closes the progress and shows an alert with
                // FragmentAction kind 1, while a true result changes nothing, not even the
                // progress dialog.
                if (!bl) {
                    calibrationFragment2.dialogHelper.dismissProgress();
                    String string = calibrationFragment2.getString(2131820885);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = calibrationFragment2.getString(2131820778);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    BluetoothFragment.showAlertDialog$default(calibrationFragment2, string, string2, false, new FragmentAction(calibrationFragment2, 1), null, null, 112);
                }
                return unit;
            }
        }
    }
}
