/*
 * A BluetoothFragment screen for zero and span calibration of one sensor input. onCreate fetches
 * the SensorViewModel from the fragment's view-model store. onViewCreated needs that model: it
 * fills the toolbar and label, hooks numbered CalibrationCallback observers to the model's live
 * data and numbered CalibrationClickListener handlers to the views, then shows a progress dialog
 * and starts HardwareLockoutReader in the model's scope. The two dialog methods share
 * dialogHelper, build their titles from calibrationValues and keep the shown view in
 * calibrationDialogView.
 */
package app.calibration;

import X.u_2;

import Z2.p_2;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;

import h3.t_2;

import app.dialog.AlertDialogBuilder;

import app.hamburger.ui.FunctionObserverAdapter;
import app.calibration.HardwareLockoutReader;

import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;

import databinding.FragmentCalibrationBinding;

public final class CalibrationFragment extends BluetoothFragment {

    /**
     * Set only in onCreate; onViewCreated and both dialog methods read it, so they depend on
     * onCreate having run first.
     */
    public SensorViewModel viewModel;
    public final AlertDialogBuilder dialogHelper = new AlertDialogBuilder(10, false);
    /**
     * Replaced each time a zero or span dialog is shown, so it refers to the most recent one.
     */
    public View calibrationDialogView;
    /**
     * Field a supplies the zero-dialog title text and field b the span-dialog title; both start
     * empty, so the dialogs begin with the generic titles.
     */
    public N2.d_2 calibrationValues = new N2.d_2("", "");
    public boolean calibrationEnabled = true;
    public int zeroCalibrationStep = 0;
    public int spanCalibrationStep = 0;

    public CalibrationFragment() {
        // onViewCreated casts binding to FragmentCalibrationBinding, so the inflater passed here
        // must yield that type or a ClassCastException follows.
        super(CalibrationBindingInflater.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // View model is looked up in the fragment's store under its canonical class name
        X_2 store = d();
        V_2 factory = i();
        e0.d_2 extras = a();
        // Combines the store, factory and extras read just above into one provider for the lookup
        // below.
        C0.c_2 provider = new C0.c_2(store, factory, extras);
        Z2.d_2 modelClass = p_2.a(SensorViewModel.class);
        String canonicalName = u_2.m(modelClass);
        // A null name cannot form a lookup key, so the lookup is refused with an exception
        // instead.
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows the androidx default ViewModelProvider key format, e.g.
        // "androidx.lifecycle.ViewModelProvider.DefaultKey:app.calibration.SensorViewModel".
        viewModel = (SensorViewModel) provider.x(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Setup Toolbar
        ((BoldTextview) ((FragmentCalibrationBinding) binding).toolbar.title).setText(s(2131821032));
        ((ImageView) ((FragmentCalibrationBinding) binding).toolbar.backButton).setOnClickListener(new CalibrationClickListener(this, 1));

        // Shows the first of the model's inputLabels as the label text.
        FragmentCalibrationBinding imageCardBinding = (FragmentCalibrationBinding) binding;
        imageCardBinding.label.setText((CharSequence) viewModel.inputLabels.get(0));
        // The integer in each CalibrationCallback and CalibrationClickListener selects its
        // handler; in this method the callbacks use 0 through 8 once each, and the click listeners
        // use 0 through 4 (0 zero button, 1 back button, 2 label, 3 span button, 4 mode view).
        viewModel.lockoutState.observe(t(), new ObserverWrapper(0, new CalibrationCallback(this, 3)));
        viewModel.calibrationState.observe(t(), new ObserverWrapper(0, new CalibrationCallback(this, 6)));
        viewModel.errorMessage.observe(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 7), 3));
        viewModel.connectedState.observe(t(), new ObserverWrapper(0, new CalibrationCallback(this, 8)));

        ((FragmentCalibrationBinding) binding).label.setOnClickListener(new CalibrationClickListener(this, 2));
        ((FragmentCalibrationBinding) binding).spanButton.setOnClickListener(new CalibrationClickListener(this, 3));
        ((FragmentCalibrationBinding) binding).zeroButton.setOnClickListener(new CalibrationClickListener(this, 0));
        ((FragmentCalibrationBinding) binding).modeView.setOnClickListener(new CalibrationClickListener(this, 4));
        // These five live fields are subscribed with e(...) rather than observe(...), each wrapped
        // in a FunctionObserverAdapter with the same second argument 3.
        viewModel.sensorNameLive.e(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 0), 3));

        viewModel.sensorTypeLive.e(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 1), 3));

        viewModel.calibrationIndexLive.e(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 2), 3));

        viewModel.enabledLive.e(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 4), 3));

        viewModel.statusLive.e(t(), new FunctionObserverAdapter(new CalibrationCallback(this, 5), 3));


        Context context = V();
        // The progress dialog appears before the read starts; this method does not dismiss it.
        dialogHelper.showProgress(context, "Fetching data");
        // HardwareLockoutReader is started on the view model's scope last, after every observer
        // and listener above is in place.
        t_2.j(viewModel.scope, null, new HardwareLockoutReader(viewModel, null), 3);
    }

    public final void showZeroCalibrationDialog() {
        // With a = "4 mA" this yields Set "4 mA" for Zero calibration; an empty a gives the plain
        // title, and a null a would throw on length().
        String title = ((CharSequence) calibrationValues.a).length() > 0
                ? "Set \"" + calibrationValues.a + "\" for Zero calibration"
                : "Set Zero calibration";
        Context context = V();
        // The span dialog uses the same three string resources; only the title and the callback
        // number differ.
        String areYouSure = r().getString(2131820593);
        String description = r().getString(2131820585);
        String setPositionText = r().getString(2131820586);
        // Callback number 3 is the zero dialog's confirm action; the span dialog uses 8.
        CalibrationDialogCallback onConfirmCallback = new CalibrationDialogCallback(this, 3);
        // The view returned by CalibrationDialog.show is stored in calibrationDialogView, and its
        // analog_gauge and dialog_set_position children are looked up from it.
        ProgressBar analogProgressBar = (ProgressBar) (calibrationDialogView = CalibrationDialog.show(
                dialogHelper,
                context,
                title,
                areYouSure,
                description,
                onConfirmCallback,
                setPositionText
        )).findViewById(R.id.analog_gauge);
        PrimaryButton confirmButton = (PrimaryButton) calibrationDialogView.findViewById(R.id.dialog_set_position);
    }

    public final void showSpanCalibrationDialog() {
        // Same as the zero dialog but titled from field b, e.g. Set "20 mA" for Span calibration,
        // or Set Span calibration when b is empty.
        String title = ((CharSequence) calibrationValues.b).length() > 0
                ? "Set \"" + calibrationValues.b + "\" for Span calibration"
                : "Set Span calibration";
        Context context = V();
        String areYouSure = r().getString(2131820593);
        String description = r().getString(2131820585);
        String setPositionText = r().getString(2131820586);
        CalibrationDialogCallback onConfirmCallback = new CalibrationDialogCallback(this, 8);
        ProgressBar analogProgressBar = (ProgressBar) (calibrationDialogView = CalibrationDialog.show(
                dialogHelper,
                context,
                title,
                areYouSure,
                description,
                onConfirmCallback,
                setPositionText
        )).findViewById(R.id.analog_gauge);
        PrimaryButton confirmButton = (PrimaryButton) calibrationDialogView.findViewById(R.id.dialog_set_position);
    }

    @Override
    public final void onBluetoothReady() {
        // Title and message come from string resources, and CalibrationDialogCallback number 0 is
        // the alert's callback; the remaining arguments go to showAlert$default as given.
        String title = s(2131820885);
        String description = s(2131820778);
        BluetoothFragment.showAlert$default(this, title, description, false, new CalibrationDialogCallback(this, 0), null, null, 112);
    }
}
