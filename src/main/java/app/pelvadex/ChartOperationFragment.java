/*
 * Drives a chart-operation screen whose texts and buttons depend on the static operationType,
 * which must be "CHART_ROTATION" or "STEP_TEST" before the view is created. onCreate fetches the
 * ChartOperationViewModel from this fragment's store. onViewCreated then fills the header and
 * detail text, wires four click listeners and subscribes callbacks to seven LiveData streams of
 * that view model. Last, it shows a "Fetching data" progress dialog and starts the lockout check.
 * The progress dialog stays up until onBluetoothReady dismisses it and shows a result dialog.
 */
package app.pelvadex;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.ble2.BleViewModel;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.hamburger.ui.FunctionObserverAdapter;
import app.hamburger.ui.PenViewModel;
import app.ui.binding.ButtonRowBinding;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;

import app.dialog.AlertDialogBuilder;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import modelprovider.KeysetSnapshot;

import runtime.Checks;
import runtime.ClassRefs;
import runtime.TypeRef;

import support.AttributeUtils;

public final class ChartOperationFragment extends BluetoothFragment{
	
	/**
	 * Set in onCreate; onViewCreated throws through throwUninitialized if it is still null.
	 */
	public ChartOperationViewModel viewModel;
	/**
	 * Static, so one value is shared by every instance and must be assigned before onViewCreated
	 * runs; a null value throws there.
	 */
	public static String operationType;
	public int selectedPen;
	/**
	 * Shown at the end of onViewCreated and dismissed only in onBluetoothReady.
	 */
	public final AlertDialogBuilder progressDialog = new AlertDialogBuilder(10, false);
	
	public ChartOperationFragment() {
		// The base class receives the inflater singleton, which builds the ButtonRowBinding later
		// read through binding.
		super(ChartOperationInflater.INSTANCE);
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ViewModelStore store = getViewModelStore();
		ViewModelProvider.Factory factory = getDefaultViewModelProviderFactory();
		CreationExtras extras = getDefaultViewModelCreationExtras();
		Checks.checkParameter(factory, "factory");
		// Uses the same store, factory and extras that a default ViewModelProvider would use.
		KeysetSnapshot provider = new KeysetSnapshot(store, factory, extras);
		TypeRef ref = ClassRefs.of(ChartOperationViewModel.class);
		String canonicalName = AttributeUtils.canonicalNameOf(ref);
		// A canonical name is null for local and anonymous classes, so no key can be formed for
		// them.
		if (canonicalName != null) {
			// The "DefaultKey:" prefix plus the canonical name matches ViewModelProvider's default
			// key, so the fragment reuses one stored instance for as long as its store lives.
			viewModel =  (ChartOperationViewModel) provider.get(ref, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(canonicalName));
		}
		else {
			throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
		}
	}
	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState
	) {
		Checks.checkParameter(inflater, "inflater");
		return super.onCreateView(inflater, container, savedInstanceState);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		Checks.checkParameter(view, "view");
		String str = operationType;
		if (str == null) {
			Checks.throwUninitialized("operationType");
			throw null;
		}
		// Any value other than the two checked here leaves the header title and detail text
		// exactly as the layout defines them.
		if (str.equals("CHART_ROTATION")) {
			ButtonRowBinding titleBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(titleBinding);
			((BoldTextview) titleBinding.header.titleText).setText(getString(R.string.chart_rotation));
			titleBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(titleBinding);
			String string = getString(R.string.chart_rotation_message);
			titleBinding.operationDetail.setText(string);
		} else if (str.equals("STEP_TEST")) {
			ButtonRowBinding titleBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(titleBinding);
			((BoldTextview) titleBinding.header.titleText).setText(getString(R.string.step_test));
			titleBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(titleBinding);
			String string2 = getString(R.string.step_test_message);
			titleBinding.operationDetail.setText(string2);
		}
		ButtonRowBinding viewBinding = (ButtonRowBinding)binding;
		Checks.checkNotNull(viewBinding);
		// Each ControlClickListener gets its own index (0 to 3), one per control it is attached
		// to.
		ControlClickListener backListener = new ControlClickListener(this, 0);
		((ImageView) viewBinding.header.backButton).setOnClickListener(backListener);
		str = operationType;
		if (str == null) {
			Checks.throwUninitialized("operationType");
			throw null;
		}
		// Only the step test shows operationTitle, as a clickable "Select" label; other types use
		// GONE so it takes up no layout space.
		if (str.equals("STEP_TEST")) {
			viewBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(viewBinding);
			viewBinding.operationTitle.setText("Select");
			viewBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(viewBinding);
			ControlClickListener selectListener = new ControlClickListener(this, 1);
			viewBinding.operationTitle.setOnClickListener(selectListener);
		} else {
			viewBinding = (ButtonRowBinding)binding;
			Checks.checkNotNull(viewBinding);
			viewBinding.operationTitle.setVisibility(View.GONE);
		}
		viewBinding = (ButtonRowBinding)binding;
		Checks.checkNotNull(viewBinding);
		ControlClickListener secondaryListener = new ControlClickListener(this, 2);
		viewBinding.secondaryBtn.setOnClickListener(secondaryListener);
		viewBinding = (ButtonRowBinding)binding;
		Checks.checkNotNull(viewBinding);
		ControlClickListener startStopListener = new ControlClickListener(this, 3);
		viewBinding.startStopBtn.setOnClickListener(startStopListener);
		// The field is read as a BleViewModel because connectedState belongs to that supertype.
		BleViewModel bleViewModel = viewModel;
		if (bleViewModel == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		// Observing with the view lifecycle owner removes these observers when the view is
		// destroyed, so a recreated view does not add duplicates.
		LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
		ResultCallback eventCallback = new ResultCallback(this, 2);
		ObserverWrapper bleEventObserver = new ObserverWrapper(0, eventCallback);
		bleViewModel.connectedState.observe(lifecycleOwner, bleEventObserver);
		ChartOperationViewModel viewModel = this.viewModel;
		if (viewModel == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
		ResultCallback dataCallback = new ResultCallback(this, 3);
		// Streams from this view model go through FunctionObserverAdapter, while the supertype
		// state streams use ObserverWrapper.
		FunctionObserverAdapter observer = new FunctionObserverAdapter(dataCallback, 5);
		viewModel.stepData.observe(viewLifecycleOwner, observer);
		viewModel = this.viewModel;
		if (viewModel == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		viewLifecycleOwner = getViewLifecycleOwner();
		ResultCallback verticalGuideline = new ResultCallback(this, 4);
		FunctionObserverAdapter stepObserver = new FunctionObserverAdapter(verticalGuideline, 5);
		viewModel.errorData.observe(viewLifecycleOwner, stepObserver);
		PenViewModel endVerticalGuideline = this.viewModel;
		if (endVerticalGuideline == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		viewLifecycleOwner = getViewLifecycleOwner();
		ResultCallback constraintLayout = new ResultCallback(this, 5);
		ObserverWrapper observerWrapper = new ObserverWrapper(0, constraintLayout);
		endVerticalGuideline.calibrationState.observe(viewLifecycleOwner, observerWrapper);
		endVerticalGuideline = this.viewModel;
		if (endVerticalGuideline == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		viewLifecycleOwner = getViewLifecycleOwner();
		eventCallback = new ResultCallback(this, 6);
		ObserverWrapper fCControlObserver = new ObserverWrapper(0, eventCallback);
		endVerticalGuideline.lockoutState.observe(viewLifecycleOwner, fCControlObserver);
		endVerticalGuideline = this.viewModel;
		if (endVerticalGuideline == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		viewLifecycleOwner = getViewLifecycleOwner();
		dataCallback = new ResultCallback(this, 0);
		FunctionObserverAdapter config = new FunctionObserverAdapter(dataCallback, 5);
		endVerticalGuideline.errorMessage.observe(viewLifecycleOwner, config);
		viewModel = this.viewModel;
		if (viewModel == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		viewLifecycleOwner = getViewLifecycleOwner();
		verticalGuideline = new ResultCallback(this, 1);
		FunctionObserverAdapter settings = new FunctionObserverAdapter(verticalGuideline, 5);
		viewModel.resultData.observe(viewLifecycleOwner, settings);
		Context context = requireContext();
		// Shown only after all observers are registered, so results that arrive while the dialog
		// is up still reach their callbacks.
		progressDialog.show(context, "Fetching data");
		ChartOperationViewModel pelvaDexViewModel = this.viewModel;
		if (pelvaDexViewModel == null) {
			Checks.throwUninitialized("viewModel");
			throw null;
		}
		// Must run last, because its results are delivered through the lockoutState observer
		// registered above.
		PenViewModel.startLockoutCheck(pelvaDexViewModel);
	}
	@Override
	public void onBluetoothReady() {
		// Closes the dialog opened in onViewCreated before the next dialog appears.
		progressDialog.dismiss();
		String title = getString(R.string.chart_operations);
		Checks.checkExpression(title, "getString(...)");
		String message = getString(R.string.ble_permissions_granted);
		Checks.checkExpression(message, "getString(...)");
		// FinishCallback index 0 is the action passed to the dialog; the two nulls and the
		// trailing number are passed through unchanged.
		BluetoothFragment.showDialog(this, title, message, false, new FinishCallback(this, 0), null, null, 112);
	}
}
