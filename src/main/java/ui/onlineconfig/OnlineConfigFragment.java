/*
 * Screen that runs an online configuration through FunctionViewModel over the Bluetooth base
 * fragment. onViewCreated disables start, schedules the connection check, attaches the start and
 * stop listeners and subscribes four view-model streams (progress, completed, cvtReady,
 * fileLoadResult) to OnlineConfigCallback kinds 0 to 3. Those helpers reach back through binding,
 * getConfigState and resetProgress. onDestroyView cancels the view model's coroutine scope and any
 * pending posts. onBluetoothReady disables both buttons, marks the run aborted and shows a dialog.
 */
package ui.onlineconfig;

import Z2.h;
import kotlin.jvm.internal.Reflection;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ble.DeferredAction;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.hamburger.ui.FunctionObserverAdapter;
import app.ui.binding.FragmentOnlineConfigBinding;
import app.upload.UploadConfigViewModel;
import app.viewmodel.FunctionViewModel;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;

public final class OnlineConfigFragment extends BluetoothFragment {
    /**
     * Nothing is created until the first getConfigState call.
     */
    public final ViewModelLazy viewModel;
    /**
     * Created with the fragment, this handler holds the one-second start check and is cleared in
     * onDestroyView.
     */
    public final Handler handler;

    /**
     * Resolves the view model from this fragment's ViewModelStore, which is available only while
     * the fragment is attached.
     */
    public final FunctionViewModel getConfigState() {
        return (FunctionViewModel) this.viewModel.getValue();
    }

    public OnlineConfigFragment() {
        super(OnlineConfigBindingInflater.INSTANCE);
        // View model resolved lazily on first access
        Function0 dynamicBuildList2 = () -> this;
        kotlin.Lazy lazyOwner = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, () -> (ViewModelStoreOwner) dynamicBuildList2.invoke());
        kotlin.reflect.KClass modelClass = Reflection.getOrCreateKotlinClass(FunctionViewModel.class);
        Function0 staticBuildList2 = () -> ((ViewModelStoreOwner) lazyOwner.getValue()).getViewModelStore();
        Function0 lambda = () -> getDefaultViewModelCreationExtras();
        Function0 factoryProducer = () -> getDefaultViewModelProviderFactory();
        // ViewModelLazy receives the class, a store producer, a factory producer and an extras
        // producer. Each is invoked only on the first getValue.
        this.viewModel = new ViewModelLazy(modelClass, staticBuildList2, factoryProducer, lambda);
        this.handler = new Handler();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cancelling the scope stops coroutines the view model runs there, so a run in progress
        // does not outlive the view.
        CoroutineScopeKt.cancel(getConfigState().scope, null);
        // Clears pending posts such as the one-second check, which would otherwise read binding
        // after the view is gone.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onBluetoothReady() {
        v0.a_2 viewBinding = this.binding;
        h.b(viewBinding);
        FragmentOnlineConfigBinding button = (FragmentOnlineConfigBinding) viewBinding;
        // Both buttons are disabled and the run is marked aborted before the dialog appears, so
        // nothing can be started behind it.
        button.startButton.setEnabled(false);
        v0.a_2 viewBinding2 = this.binding;
        h.b(viewBinding2);
        FragmentOnlineConfigBinding button2 = (FragmentOnlineConfigBinding) viewBinding2;
        button2.stopButton.setEnabled(false);
        FunctionViewModel configState = getConfigState();
        configState.setAborted(true);

        String title = getString(2131820670);
        h.d(title, "getString(...)");
        String text = getString(2131820778);
        h.d(text, "getString(...)");
        BluetoothFragment.showDialog(this, title, text, false, new DeferredAction(4, this), null, null, 112);
    }

    @Override
    public final void onViewCreated(View view, android.os.Bundle savedInstanceState) {
        h.e(view, "view");
        v0.a_2 viewBinding = this.binding;
        h.b(viewBinding);
        FragmentOnlineConfigBinding button = (FragmentOnlineConfigBinding) viewBinding;
        // Start begins disabled; after 1000 ms, delayed-task kind 0 enables it only if the
        // connection reports it is configured.
        button.startButton.setEnabled(false);
        OnlineConfigDelayedTask handlerRunnable = new OnlineConfigDelayedTask(this, 0);
        this.handler.postDelayed(handlerRunnable, 1000);

        v0.a_2 viewBinding2 = this.binding;
        h.b(viewBinding2);
        FragmentOnlineConfigBinding button2 = (FragmentOnlineConfigBinding) viewBinding2;
        OnlineConfigClickListener startConfigListener = new OnlineConfigClickListener(this, 0);
        button2.startButton.setOnClickListener(startConfigListener);

        v0.a_2 viewBinding3 = this.binding;
        h.b(viewBinding3);
        FragmentOnlineConfigBinding button3 = (FragmentOnlineConfigBinding) viewBinding3;
        OnlineConfigClickListener stopConfigListener = new OnlineConfigClickListener(this, 1);
        button3.stopButton.setOnClickListener(stopConfigListener);

        // Observers are bound to the view lifecycle owner, so they detach with the view and the
        // callbacks never see a null binding.
        UploadConfigViewModel configState = getConfigState();
        LifecycleOwner t = getViewLifecycleOwner();
        OnlineConfigCallback callback = new OnlineConfigCallback(this, 0);
        FunctionObserverAdapter callbackAdapter = new FunctionObserverAdapter(callback, 13);
        configState.progress.observe(t, callbackAdapter);

        // Kind 1 handles completion, resetting the UI when a true value arrives.
        getConfigState().completed.observe(getViewLifecycleOwner(), new ObserverWrapper(0, new OnlineConfigCallback(this, 1)));

        UploadConfigViewModel configState2 = getConfigState();
        LifecycleOwner t2 = getViewLifecycleOwner();
        OnlineConfigCallback cvtCallback = new OnlineConfigCallback(this, 2);
        FunctionObserverAdapter callbackAdapter2 = new FunctionObserverAdapter(cvtCallback, 13);
        // Kind 2 reacts to a ready CVT file by opening the config list screen.
        configState2.cvtReady.observe(t2, callbackAdapter2);

        UploadConfigViewModel configState3 = getConfigState();
        LifecycleOwner t3 = getViewLifecycleOwner();
        ObserverWrapper fileObserver = new ObserverWrapper(0, new OnlineConfigCallback(this, 3));
        // Kind 3 receives a file name and shows the confirmation dialog.
        configState3.fileLoadResult.observe(t3, fileObserver);
    }

    /**
     * Sets the bar and its label back to 0. Both the completion callback and delayed-task kind 1
     * use it, so it needs a live binding.
     */
    public final void resetProgress() {
        v0.a_2 viewBinding = this.binding;
        h.b(viewBinding);
        FragmentOnlineConfigBinding progressBar = (FragmentOnlineConfigBinding) viewBinding;
        progressBar.progressBar.setProgress(0);
        v0.a_2 viewBinding2 = this.binding;
        h.b(viewBinding2);
        FragmentOnlineConfigBinding textLabel = (FragmentOnlineConfigBinding) viewBinding2;
        Object[] args = {0};
        textLabel.progressText.setText(getResources().getString(2131820998, args));
    }
}
