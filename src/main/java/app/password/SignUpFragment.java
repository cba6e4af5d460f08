/*
 * Password form screen whose constructor mode sets its layout: mode 0 and mode 1 each get their
 * own title and a hidden back button, any other mode gets a third title and a visible back button,
 * and only mode 0 hides the verify section. onCreate must run first, because onViewCreated reads
 * the SignUpViewModel it stores and stops at the first null check otherwise. onViewCreated then
 * ties twelve view-model state fields to ViewModelObserver kinds, attaches click listeners and
 * FieldWatchers to the form, shows a loading dialog and starts a mode-dependent load.
 */
package app.password;

import app.calibration.CalibrationLockoutReader;
import app.hamburger.ui.FunctionObserverAdapter;
import app.hamburger.ui.PenViewModel;

import app.dialog.AlertDialogBuilder;

import app.ble2.BleViewModel;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;

import b0.Z_2;

import com.honeywell.easyset.ui.textview.BoldTextview;

import app.ui.binding.EditFormBinding;

public final class SignUpFragment extends BluetoothFragment {
    public final int mode;
    /**
     * Built once with the arguments 10 and false; onViewCreated shows it with "Fetching data" just
     * before the initial load starts.
     */
    public final AlertDialogBuilder loadingDialog = new AlertDialogBuilder(10, false);
    /**
     * Set only in onCreate; every use in onViewCreated checks it for null first.
     */
    public SignUpViewModel viewModel;

    public SignUpFragment(int mode) {
        // EditFormInflater.INSTANCE goes to BluetoothFragment, and mode is kept so onViewCreated
        // can branch on it.
        super(EditFormInflater.INSTANCE);
        this.mode = mode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Obtains the view model from this fragment's store under the default key
        X_2 store = d();
        V_2 factory = i();
        e0.d_2 extras = a();
        Z2.h.e(factory, "factory");
        C0.c_2 provider = new C0.c_2(store, factory, extras);
        Z2.d_2 kClass = Z2.p_2.a(SignUpViewModel.class);
        String name = X.u_2.m(kClass);
        // A null name throws IllegalArgumentException before the provider is asked, so the lookup
        // key is always the default-key prefix followed by a non-null name.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The provider's result is cast to SignUpViewModel and kept for onViewCreated.
        this.viewModel = (SignUpViewModel) provider.x(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + name);
    }

    @Override // app.ble2.BluetoothFragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Z2.h.e(view, "view");
        // Example: for mode 2, the else-if branch sets the third title and the next check shows
        // the back button.
        int mode = this.mode;
        if (mode == 0) {
            // Every binding access casts this.binding to EditFormBinding and passes it to Z2.h.b
            // before use, reading the field again each time rather than keeping a local.
            EditFormBinding editFormBinding = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding);
            ((BoldTextview) editFormBinding.toolbar.title).setText(s(2131821040));
        } else if (mode != 1) {
            EditFormBinding editFormBinding2 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding2);
            ((BoldTextview) editFormBinding2.toolbar.title).setText(s(2131821033));
        } else {
            EditFormBinding editFormBinding3 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding3);
            ((BoldTextview) editFormBinding3.toolbar.title).setText(s(2131821037));
        }
        // Back button: 0 is View.VISIBLE and 8 is View.GONE, so it shows only for modes other than
        // 0 and 1.
        if (mode != 1 && mode != 0) {
            EditFormBinding editFormBinding4 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding4);
            ((ImageView) editFormBinding4.toolbar.backButton).setVisibility(0);
        } else {
            EditFormBinding editFormBinding5 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding5);
            ((ImageView) editFormBinding5.toolbar.backButton).setVisibility(8);
            EditFormBinding editFormBinding6 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding6);
            editFormBinding6.submitButton.setEnabled(true);
        }
        // The back button gets FragmentClickListener kind 0 in every mode, even when it is hidden.
        EditFormBinding editFormBinding7 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding7);
        ((ImageView) editFormBinding7.toolbar.backButton).setOnClickListener(new FragmentClickListener(this, 0));
        EditFormBinding editFormBinding8 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding8);
        // Whatever the branch above did, submit is disabled here for every mode; only mode 0 turns
        // it back on, after the observers are attached.
        editFormBinding8.submitButton.setEnabled(false);
        // viewModel is assigned in onCreate; if it were still null, reaching throw null raises a
        // NullPointerException and no further wiring happens. The same check repeats before each
        // use below.
        SignUpViewModel signUpViewModel = this.viewModel;
        if (signUpViewModel == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        // Each state field is passed to e with the result of t() and a ViewModelObserver for this
        // fragment, wrapped in FunctionObserverAdapter with 4. The kinds are 7 for session, 10 for
        // timer, 11 for error, 0 for submit, 1 for result, 2 for step three, 3 for step two, 4 for
        // step one, and 9 for errorMessage.
        Z_2 zT = t();
        ViewModelObserver viewModelObserver = new ViewModelObserver(this, 7);
        FunctionObserverAdapter functionObserverAdapter = new FunctionObserverAdapter(viewModelObserver, 4);
        signUpViewModel.sessionState.e(zT, functionObserverAdapter);
        SignUpViewModel signUpViewModel2 = this.viewModel;
        if (signUpViewModel2 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT2 = t();
        ViewModelObserver viewModelObserver2 = new ViewModelObserver(this, 10);
        FunctionObserverAdapter functionObserverAdapter2 = new FunctionObserverAdapter(viewModelObserver2, 4);
        signUpViewModel2.timerState.e(zT2, functionObserverAdapter2);
        SignUpViewModel signUpViewModel3 = this.viewModel;
        if (signUpViewModel3 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT3 = t();
        ViewModelObserver viewModelObserver3 = new ViewModelObserver(this, 11);
        FunctionObserverAdapter functionObserverAdapter3 = new FunctionObserverAdapter(viewModelObserver3, 4);
        signUpViewModel3.errorState.e(zT3, functionObserverAdapter3);
        SignUpViewModel signUpViewModel4 = this.viewModel;
        if (signUpViewModel4 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT4 = t();
        ViewModelObserver viewModelObserver4 = new ViewModelObserver(this, 0);
        FunctionObserverAdapter functionObserverAdapter4 = new FunctionObserverAdapter(viewModelObserver4, 4);
        signUpViewModel4.submitState.e(zT4, functionObserverAdapter4);
        SignUpViewModel signUpViewModel5 = this.viewModel;
        if (signUpViewModel5 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT5 = t();
        ViewModelObserver viewModelObserver5 = new ViewModelObserver(this, 1);
        FunctionObserverAdapter functionObserverAdapter5 = new FunctionObserverAdapter(viewModelObserver5, 4);
        signUpViewModel5.resultState.e(zT5, functionObserverAdapter5);
        SignUpViewModel signUpViewModel6 = this.viewModel;
        if (signUpViewModel6 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT6 = t();
        ViewModelObserver viewModelObserver6 = new ViewModelObserver(this, 2);
        FunctionObserverAdapter functionObserverAdapter6 = new FunctionObserverAdapter(viewModelObserver6, 4);
        signUpViewModel6.stepThreeState.e(zT6, functionObserverAdapter6);
        SignUpViewModel signUpViewModel7 = this.viewModel;
        if (signUpViewModel7 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT7 = t();
        ViewModelObserver viewModelObserver7 = new ViewModelObserver(this, 3);
        FunctionObserverAdapter functionObserverAdapter7 = new FunctionObserverAdapter(viewModelObserver7, 4);
        signUpViewModel7.stepTwoState.e(zT7, functionObserverAdapter7);
        SignUpViewModel signUpViewModel8 = this.viewModel;
        if (signUpViewModel8 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT8 = t();
        ViewModelObserver viewModelObserver8 = new ViewModelObserver(this, 4);
        FunctionObserverAdapter functionObserverAdapter8 = new FunctionObserverAdapter(viewModelObserver8, 4);
        signUpViewModel8.stepOneState.e(zT8, functionObserverAdapter8);
        SignUpViewModel signUpViewModel9 = this.viewModel;
        if (signUpViewModel9 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT9 = t();
        // connectedState, lockoutState and calibrationState use ObserverWrapper with 0 instead,
        // holding kinds 5, 6 and 8. connectedState is read through the BleViewModel type, and none
        // of these three fields is declared in SignUpViewModel.
        ObserverWrapper observerWrapper = new ObserverWrapper(0, new ViewModelObserver(this, 5));
        ((BleViewModel) signUpViewModel9).connectedState.e(zT9, observerWrapper);
        SignUpViewModel signUpViewModel10 = this.viewModel;
        if (signUpViewModel10 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT10 = t();
        ObserverWrapper observerWrapper2 = new ObserverWrapper(0, new ViewModelObserver(this, 6));
        signUpViewModel10.lockoutState.e(zT10, observerWrapper2);
        SignUpViewModel signUpViewModel11 = this.viewModel;
        if (signUpViewModel11 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT11 = t();
        ObserverWrapper observerWrapper3 = new ObserverWrapper(0, new ViewModelObserver(this, 8));
        signUpViewModel11.calibrationState.e(zT11, observerWrapper3);
        SignUpViewModel signUpViewModel12 = this.viewModel;
        if (signUpViewModel12 == null) {
            Z2.h.h("viewModel");
            throw null;
        }
        Z_2 zT12 = t();
        ViewModelObserver viewModelObserver9 = new ViewModelObserver(this, 9);
        FunctionObserverAdapter functionObserverAdapter9 = new FunctionObserverAdapter(viewModelObserver9, 4);
        signUpViewModel12.errorMessage.e(zT12, functionObserverAdapter9);
        // Mode 0 hides the verify section (8 is View.GONE) and re-enables submit. Other modes show
        // the section (0 is View.VISIBLE) and leave submit disabled.
        if (mode == 0) {
            EditFormBinding editFormBinding9 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding9);
            editFormBinding9.submitButton.setEnabled(true);
            EditFormBinding editFormBinding10 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding10);
            editFormBinding10.verifySection.setVisibility(8);
        } else {
            EditFormBinding editFormBinding11 = (EditFormBinding) this.binding;
            Z2.h.b(editFormBinding11);
            editFormBinding11.verifySection.setVisibility(0);
        }
        EditFormBinding editFormBinding12 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding12);
        // The remaining click listeners use kind 3 for verify, 1 for the secondary button and 2
        // for submit.
        editFormBinding12.verifyButton.setOnClickListener(new FragmentClickListener(this, 3));
        EditFormBinding editFormBinding13 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding13);
        // Long press is disabled on verifyInput here and on both password fields below. Each of
        // the three fields also gets its own FieldWatcher mode: 0, 1 and 2.
        editFormBinding13.verifyInput.setLongClickable(false);
        EditFormBinding editFormBinding14 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding14);
        editFormBinding14.verifyInput.addTextChangedListener(new FieldWatcher(this, 0));
        EditFormBinding editFormBinding15 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding15);
        editFormBinding15.secondaryButton.setOnClickListener(new FragmentClickListener(this, 1));
        EditFormBinding editFormBinding16 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding16);
        editFormBinding16.submitButton.setOnClickListener(new FragmentClickListener(this, 2));
        EditFormBinding editFormBinding17 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding17);
        editFormBinding17.newPasswordInput.setLongClickable(false);
        EditFormBinding editFormBinding18 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding18);
        editFormBinding18.confirmPasswordInput.setLongClickable(false);
        EditFormBinding editFormBinding19 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding19);
        editFormBinding19.newPasswordInput.addTextChangedListener(new FieldWatcher(this, 1));
        EditFormBinding editFormBinding20 = (EditFormBinding) this.binding;
        Z2.h.b(editFormBinding20);
        editFormBinding20.confirmPasswordInput.addTextChangedListener(new FieldWatcher(this, 2));
        // The loading dialog is shown for every mode before the load starts, using V()'s result as
        // its context.
        AlertDialogBuilder alertDialogBuilder = this.loadingDialog;
        Context contextV = V();
        String string = "Fetching data";
        alertDialogBuilder.show(contextV, string);
        // Modes 0 and 1 pass a CalibrationLockoutReader, built with this view model and false, to
        // h3.t_2.j along with the view model's coroutineScope, then return. Any other mode falls
        // through to PenViewModel.loadData.
        if (mode == 1 || mode == 0) {
            SignUpViewModel signUpViewModel13 = this.viewModel;
            if (signUpViewModel13 != null) {
                h3.t_2.j(signUpViewModel13.coroutineScope, null, new CalibrationLockoutReader(signUpViewModel13, false, null), 3);
                return;
            } else {
                Z2.h.h("viewModel");
                throw null;
            }
        }
        SignUpViewModel signUpViewModel14 = this.viewModel;
        if (signUpViewModel14 != null) {
            PenViewModel.loadData(signUpViewModel14);
        } else {
            Z2.h.h("viewModel");
            throw null;
        }
    }

    @Override // app.ble2.BluetoothFragment
    public void onBluetoothReady() {
        // Both texts come from s and are passed to BluetoothFragment.showDialog with false, a
        // DialogCallback of kind 0, two nulls and 112, all the same for every mode.
        String title = s(2131820885);
        Z2.h.d(title, "getString(...)");
        String message = s(2131820778);
        Z2.h.d(message, "getString(...)");
        BluetoothFragment.showDialog(this, title, message, false, new DialogCallback(this, 0), null, null, 112);
    }
}
