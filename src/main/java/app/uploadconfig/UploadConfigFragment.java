/*
 * Drives a configuration upload through UploadConfigViewModel and shows its progress. When the
 * view is created, start is disabled and a runnable is posted to run one second later. The three
 * buttons get UploadConfigClickListener, and four view-model streams are observed through
 * UploadConfigActions. The fragment shares its binding, lazily created view model, saveFileDialog
 * and handler with those helper classes. resetUi returns the buttons and progress to the idle
 * layout and is called from the stop, result and saved paths.
 */
package app.uploadconfig;

import app.remote.EnableButtonRunnable;

import app.ble.DeferredAction;

import Z2.h;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

import app.hamburger.ui.FunctionObserverAdapter;

import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;

import app.upload.UploadConfigViewModel;

import app.savefile.SaveFileDialogFragment;


import app.ui.binding.FragmentUploadConfigBinding;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.ViewModelLazy;


import android.os.Handler;
import android.view.View;

public final class UploadConfigFragment extends BluetoothFragment {
    /**
     * Null until the first save click; read and dismissed by the saved callback.
     */
    public SaveFileDialogFragment saveFileDialog;
    /**
     * Creates the view model on first access from this fragment's own ViewModelStore, using the
     * fragment's default factory and creation extras.
     */
    public final ViewModelLazy viewModel$delegate;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     */
    public final Handler handler;

    public UploadConfigFragment() {
        super(FragmentUploadConfigBindingInflater.INFLATOR);
        Function0<UploadConfigFragment> ownerProducer = () -> this;
        // NONE mode uses no locking, so the owner lookup is meant to be read from a single thread.
        Lazy<ViewModelStoreOwner> lazyOwner = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) ownerProducer.invoke());
        KClass<UploadConfigViewModel> viewModelClass = Reflection.getOrCreateKotlinClass(UploadConfigViewModel.class);
        Function0<ViewModelStore> storeProducer = () -> lazyOwner.getValue().getViewModelStore();
        Function0<CreationExtras> extrasProducer = () -> ((HasDefaultViewModelProviderFactory) lazyOwner.getValue()).getDefaultViewModelCreationExtras();
        Function0<ViewModelProvider.Factory> factoryProducer = () -> ((HasDefaultViewModelProviderFactory) lazyOwner.getValue()).getDefaultViewModelProviderFactory();
        this.viewModel$delegate = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
        this.handler = new Handler();
    }

    @Override
    public final void onDestroyView() {
        // Cancels the upload job and drops the delayed runnable before the superclass handles view
        // teardown, so neither keeps running for a view that is gone.
        getViewModel().uploadJob.cancel(null);
        this.handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        h.e(view, "view");
        FragmentUploadConfigBinding viewBinding = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding);
        // Start begins disabled; the runnable posted below runs 1000 ms later on the handler.
        viewBinding.startButton.setEnabled(false);
        Handler handler = this.handler;
        EnableButtonRunnable enableButtonRunnable = new EnableButtonRunnable(18, this);
        handler.postDelayed(enableButtonRunnable, 1000L);
        FragmentUploadConfigBinding viewBinding2 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding2);
        viewBinding2.startButton.setOnClickListener(new UploadConfigClickListener(this, 0));
        FragmentUploadConfigBinding viewBinding3 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding3);
        viewBinding3.saveButton.setOnClickListener(new UploadConfigClickListener(this, 1));
        FragmentUploadConfigBinding viewBinding4 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding4);
        viewBinding4.stopButton.setOnClickListener(new UploadConfigClickListener(this, 2));
        // Observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed; codes 0 to 3 select the matching UploadConfigActions branches.
        getViewModel().resultState.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new UploadConfigActions(this, 0)));
        getViewModel().progress.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new UploadConfigActions(this, 1), 14));
        getViewModel().cvtReady.observe(getViewLifecycleOwner(), new FunctionObserverAdapter(new UploadConfigActions(this, 2), 14));
        getViewModel().cvtSaved.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new UploadConfigActions(this, 3)));
    }

    @Override
    public final void onBluetoothReady() {
        FragmentUploadConfigBinding viewBinding = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding);
        // Both buttons are disabled before the alert is shown; the dialog's action is a
        // DeferredAction with code 5.
        viewBinding.startButton.setEnabled(false);
        FragmentUploadConfigBinding viewBinding2 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding2);
        viewBinding2.stopButton.setEnabled(false);
        showAlertDialog(getString(2131820670), getString(2131820778), false, new DeferredAction(5, this), null, null, getString(0x7f110124));
    }

    public final UploadConfigViewModel getViewModel() {
        // The first call creates or fetches the view model; the fragment must be attached for its
        // ViewModelStore to be available.
        return (UploadConfigViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Needs a live binding, so callers must run between view creation and onDestroyView.
     */
    public final void resetUi() {
        FragmentUploadConfigBinding viewBinding = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding);
        viewBinding.startButton.setVisibility(0);
        FragmentUploadConfigBinding viewBinding2 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding2);
        // Save is hidden again, and the next start click makes it visible, still disabled.
        viewBinding2.saveButton.setVisibility(4);
        FragmentUploadConfigBinding viewBinding3 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding3);
        viewBinding3.stopButton.setEnabled(false);
        FragmentUploadConfigBinding viewBinding4 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding4);
        viewBinding4.progressBar.setProgress(0);
        FragmentUploadConfigBinding viewBinding5 = (FragmentUploadConfigBinding) this.binding;
        h.b(viewBinding5);
        // Uses the same format string as the progress callback, filled with 0.
        viewBinding5.progressText.setText(getResources().getString(2131820998, 0));
    }
}
