/*
 * Drives the pen alignment screen. onCreate obtains a PenAlignmentViewModel; onViewCreated wires
 * the binding, click listeners and LiveData observers, then shows a loading dialog and starts a
 * coroutine with a HardwareLockoutReader. Results come back through BraleVoCallback observers and
 * taps through BraleVoClickListener instances, each picking its reaction by a mode number.
 * penSelection, penAlignmentEnabled and alignmentType hold selection state that isPenConfigured
 * and canConfirmAlignment check before an action may go on. onDestroyView clears both handlers so
 * queued work does not run against a destroyed view.
 */
package bralevo;

import app.support.UtilsAttr;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import modelprovider.KeysetSnapshot;

import e0.d_2;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.V_2;
import androidx.lifecycle.X_2;
import androidx.viewbinding.ViewBinding;

import com.honeywell.easyset.ui.textview.BoldTextview;

import app.coroutines.CoroutineLauncher;

import java.util.ArrayList;

import app.ble2.BluetoothFragment;

import app.hamburger.ui.FunctionObserverAdapter;

import app.hamburger.ui.PenViewModel;

import app.ble2.ObserverWrapper;

import app.ble2.BleViewModel;

import app.calibration.HardwareLockoutReader;

import app.ui.binding.FragmentPenalignmentBinding;

import app.dialog.AlertDialogBuilder;

public final class PenAlignmentFragment extends BluetoothFragment {
    /**
     * alignmentType and penSelection count as chosen only when above zero. Zero or less makes the
     * checks below show a prompt and return false.
     */
    public int alignmentType;
    /**
     * Must be true for isPenConfigured to pass once a pen is selected.
     */
    public boolean penAlignmentEnabled;
    public int penSelection;
    public final ArrayList penOptions = new ArrayList();
    public final ArrayList alignmentOptions = new ArrayList();
    /**
     * Either handler may still be null at teardown, so onDestroyView checks each one before
     * clearing it.
     */
    public Handler mainHandler;
    public Handler timerHandler;
    /**
     * One dialog instance serves the whole fragment: onViewCreated shows it, and onBluetoothReady
     * and ToggleRunnable dismiss it.
     */
    public final AlertDialogBuilder loadingDialog = new AlertDialogBuilder(10, false);
    /**
     * Set in onCreate. Each later use throws an uninitialized-property exception if the field is
     * still null.
     */
    public PenAlignmentViewModel viewModel;

    /**
     * Hands the binding factory to BluetoothFragment. The binding field used below is cast to
     * FragmentPenalignmentBinding, the type that factory returns.
     */
    public PenAlignmentFragment() {
        super(PenAlignmentBindingFactory.INSTANCE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        X_2 store = d();
        V_2 factory = i();
        d_2 extras = a();
        Intrinsics.checkNotNullParameter(factory, "factory");
        KeysetSnapshot provider = new KeysetSnapshot(store, factory, extras);
        // The key joins the default-key prefix with the class's canonical name, so every request
        // for this class from the same store uses the same key. Local and anonymous classes have
        // no canonical name and are rejected before any lookup.
        KClass modelClass = Reflection.getOrCreateKotlinClass(PenAlignmentViewModel.class);
        String canonicalName = UtilsAttr.canonicalName(modelClass);
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.viewModel = (PenAlignmentViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onBluetoothReady() {
        // Dismissed first so the loading dialog and the new dialog are never on screen together.
        this.loadingDialog.dismiss();
        String string = getString(2131820885);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getString(2131820778);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        // The dialog's action is BraleVoAction in mode 5, tied to this fragment.
        BluetoothFragment.showDialog(this, string, string2, false, new BraleVoAction(this, 5), null, null, 112);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // checkNotNull throws NullPointerException if the binding is null at this point.
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        ((BoldTextview) ((FragmentPenalignmentBinding) viewBinding).header.title).setText(getString(2131820997));
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        ((ImageView) ((FragmentPenalignmentBinding) viewBinding2).header.backButton).setOnClickListener(new BraleVoClickListener(this, 0));
        ViewBinding viewBinding3 = this.binding;
        Intrinsics.checkNotNull(viewBinding3);
        ((FragmentPenalignmentBinding) viewBinding3).penSelector.setText("Select");
        ViewBinding viewBinding4 = this.binding;
        Intrinsics.checkNotNull(viewBinding4);
        ((FragmentPenalignmentBinding) viewBinding4).alignmentSelector.setText("Select");
        // Every observer is registered against the view lifecycle owner rather than the fragment,
        // so it is tied to this view instance. A recreated view registers fresh observers here.
        PenViewModel penViewModel = this.viewModel;
        if (penViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // BraleVoCallback is one class whose mode picks the reaction. Mode 6 handles lockout
        // state, 7 calibration state and 0 connection state. Modes 1 to 4 handle the error, pitch,
        // pen and alignment streams, and 5 handles error messages.
        penViewModel.lockoutState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new BraleVoCallback(this, 6)));
        PenViewModel penViewModel2 = this.viewModel;
        if (penViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        penViewModel2.calibrationState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new BraleVoCallback(this, 7)));
        BleViewModel bleViewModel = this.viewModel;
        if (bleViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        bleViewModel.connectedState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new BraleVoCallback(this, 0)));
        PenAlignmentViewModel penAlignmentViewModel = this.viewModel;
        if (penAlignmentViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // These four streams are subscribed through e with a FunctionObserverAdapter wrapper
        // instead of observe.
        penAlignmentViewModel.errorLiveData.e(getViewLifecycleOwner(), new FunctionObserverAdapter(new BraleVoCallback(this, 1), 2));
        PenAlignmentViewModel penAlignmentViewModel2 = this.viewModel;
        if (penAlignmentViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        penAlignmentViewModel2.pitchLiveData.e(getViewLifecycleOwner(), new FunctionObserverAdapter(new BraleVoCallback(this, 2), 2));
        PenAlignmentViewModel penAlignmentViewModel3 = this.viewModel;
        if (penAlignmentViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        penAlignmentViewModel3.penLiveData.e(getViewLifecycleOwner(), new FunctionObserverAdapter(new BraleVoCallback(this, 3), 2));
        PenAlignmentViewModel penAlignmentViewModel4 = this.viewModel;
        if (penAlignmentViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        penAlignmentViewModel4.alignLiveData.e(getViewLifecycleOwner(), new FunctionObserverAdapter(new BraleVoCallback(this, 4), 2));
        // The selector text and its arrow each get their own listener mode: 1 and 3 for the pen, 2
        // and 4 for alignment. The action button uses mode 5.
        ViewBinding viewBinding5 = this.binding;
        Intrinsics.checkNotNull(viewBinding5);
        ((FragmentPenalignmentBinding) viewBinding5).penSelector.setOnClickListener(new BraleVoClickListener(this, 1));
        ViewBinding viewBinding6 = this.binding;
        Intrinsics.checkNotNull(viewBinding6);
        ((FragmentPenalignmentBinding) viewBinding6).alignmentSelector.setOnClickListener(new BraleVoClickListener(this, 2));
        ViewBinding viewBinding7 = this.binding;
        Intrinsics.checkNotNull(viewBinding7);
        ((FragmentPenalignmentBinding) viewBinding7).penArrow.setOnClickListener(new BraleVoClickListener(this, 3));
        ViewBinding viewBinding8 = this.binding;
        Intrinsics.checkNotNull(viewBinding8);
        ((FragmentPenalignmentBinding) viewBinding8).alignmentArrow.setOnClickListener(new BraleVoClickListener(this, 4));
        ViewBinding viewBinding9 = this.binding;
        Intrinsics.checkNotNull(viewBinding9);
        ((FragmentPenalignmentBinding) viewBinding9).actionButton.setOnClickListener(new BraleVoClickListener(this, 5));
        PenViewModel penViewModel3 = this.viewModel;
        if (penViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        penViewModel3.errorMessage.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new BraleVoCallback(this, 5), 2));
        // Shown after every observer is registered, so values the coroutine below posts already
        // have a subscriber. The dialog stays up until one of the dismiss paths runs.
        Context context = requireContext();
        this.loadingDialog.show(context, "Fetching data");
        PenAlignmentViewModel penAlignmentViewModel5 = this.viewModel;
        if (penAlignmentViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Launched in the view model's own scope, with the reader given the view model. Its
        // results reach the screen through the observers registered above.
        CoroutineLauncher.launch(penAlignmentViewModel5.scope, null, new HardwareLockoutReader(penAlignmentViewModel5, null), 3);
    }

    @Override
    public final void onDestroyView() {
        // removeCallbacksAndMessages(null) drops everything queued on a handler. Delayed runnables
        // that read the binding then cannot run after the view is gone.
        super.onDestroyView();
        Handler handler = this.timerHandler;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        Handler handler2 = this.mainHandler;
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Returns true only when a pen is selected and alignment is enabled; otherwise it shows one
     * dialog for the first unmet condition. For example, penSelection 2 with penAlignmentEnabled
     * false shows "Pen alignment not enabled" and returns false.
     */
    public final boolean isPenConfigured() {
        if (this.penSelection <= 0) {
            String string = getResources().getString(2131820710);
            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
            BluetoothFragment.showDialog(this, "Select pen", string, false, null, null, null, 120);
            return false;
        } else if (this.penAlignmentEnabled) {
            return true;
        } else {
            String string2 = getResources().getString(2131820710);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            BluetoothFragment.showDialog(this, "Pen alignment not enabled", string2, false, null, null, null, 120);
            return false;
        }
    }

    /**
     * The pen is checked first, so each call shows at most one dialog. With no pen selected, the
     * pen prompt appears and alignmentType is never read. With a pen ready, alignmentType 0
     * prompts for an alignment type.
     */
    public final boolean canConfirmAlignment() {
        if (!isPenConfigured()) {
            return false;
        }
        if (this.alignmentType > 0) {
            return true;
        }
        String string = getResources().getString(2131820710);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        BluetoothFragment.showDialog(this, "Select alignment type", string, false, null, null, null, 120);
        return false;
    }
}
