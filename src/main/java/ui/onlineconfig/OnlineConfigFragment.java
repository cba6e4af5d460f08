package ui.onlineconfig;

import Z2.h;
import Z2.p_2;

import android.os.Handler;
import android.view.View;

import androidx.lifecycle.N_2;

import app.ble.DeferredAction;
import app.ble2.BluetoothFragment;
import app.ble2.ObserverWrapper;
import app.factory.ViewModelFactoryAdapter;
import app.hamburger.ui.FunctionObserverAdapter;
import app.ui.binding.FragmentOnlineConfigBinding;
import app.upload.UploadConfigViewModel;
import app.viewmodel.FunctionViewModel;

import b0.Z_2;

import h3.t_2;

import sequence.ViewModelFactoryLambda;

/**
 * Online config screen. It runs a config with the start and stop buttons, shows progress, and
 * opens ConfigListActivity once the CVT file is ready.
 */
public final class OnlineConfigFragment extends BluetoothFragment {
    public final K.c_2 viewModel;
    public final Handler handler;

    /**
     * The view model is resolved on first access; the cast requires it to be a FunctionViewModel.
     */
    public final FunctionViewModel getConfigState() {
        return (FunctionViewModel) this.viewModel.getValue();
    }

    public OnlineConfigFragment() {
        super(OnlineConfigBindingInflater.INSTANCE);
        // View model resolved lazily on first access
        N_2 dynamicBuildList2 = new N_2(11, this);
        N2.b_2 lazyOwner = H0.a_2.S(N2.c_2.NONE, new N_2(12, dynamicBuildList2));
        Z2.d_2 modelClass = p_2.a(FunctionViewModel.class);
        ViewModelFactoryLambda staticBuildList2 = new ViewModelFactoryLambda(7, lazyOwner);
        ViewModelFactoryLambda lambda = new ViewModelFactoryLambda(8, lazyOwner);
        ViewModelFactoryAdapter factoryProducer = new ViewModelFactoryAdapter(this, 4, lazyOwner);
        this.viewModel = new K.c_2(modelClass, staticBuildList2, factoryProducer, lambda);
        // Holds the delayed UI tasks posted from Q, so G() can drop them all at once.
        this.handler = new Handler();
    }

    @Override
    public final void G() {
        super.G();
        t_2.b(getConfigState().scope);
        // Pending posts are dropped, so the start-button check from Q does not run after this
        // point.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public final void onInterrupted() {
        v0.a_2 viewBinding = this.binding;
        h.b(viewBinding);
        FragmentOnlineConfigBinding button = (FragmentOnlineConfigBinding) viewBinding;
        // Both buttons are disabled and the state is marked interrupted before the dialog shows,
        // so neither start nor stop can be tapped meanwhile.
        button.startButton.setEnabled(false);
        v0.a_2 viewBinding2 = this.binding;
        h.b(viewBinding2);
        FragmentOnlineConfigBinding button2 = (FragmentOnlineConfigBinding) viewBinding2;
        button2.stopButton.setEnabled(false);
        FunctionViewModel configState = getConfigState();
        configState.interrupted = true;

        String title = s(2131820670);
        h.d(title, "getString(...)");
        String text = s(2131820778);
        h.d(text, "getString(...)");
        BluetoothFragment.showDialog(this, title, text, false, new DeferredAction(4, this), null, null, 112);
    }

    @Override
    public final void Q(View view) {
        h.e(view, "view");
        v0.a_2 viewBinding = this.binding;
        h.b(viewBinding);
        FragmentOnlineConfigBinding button = (FragmentOnlineConfigBinding) viewBinding;
        // Start stays disabled for one second; then OnlineConfigDelayedTask kind 0 enables it only
        // if the connection is configured.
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

        UploadConfigViewModel configState = getConfigState();
        Z_2 t = t();
        OnlineConfigCallback callback = new OnlineConfigCallback(this, 0);
        FunctionObserverAdapter callbackAdapter = new FunctionObserverAdapter(callback, 13);
        // Each source is observed with the OnlineConfigCallback kind that casts its value:
        // progress to Double, completed and cvtReady to Boolean, and fileLoadResult to String.
        configState.progress.e(t, callbackAdapter);

        getConfigState().completed.e(t(), new ObserverWrapper(0, new OnlineConfigCallback(this, 1)));

        UploadConfigViewModel configState2 = getConfigState();
        Z_2 t2 = t();
        OnlineConfigCallback cvtCallback = new OnlineConfigCallback(this, 2);
        FunctionObserverAdapter callbackAdapter2 = new FunctionObserverAdapter(cvtCallback, 13);
        configState2.cvtReady.e(t2, callbackAdapter2);

        UploadConfigViewModel configState3 = getConfigState();
        Z_2 t3 = t();
        ObserverWrapper fileObserver = new ObserverWrapper(0, new OnlineConfigCallback(this, 3));
        configState3.fileLoadResult.e(t3, fileObserver);
    }

    /**
     * Sets the bar to 0 and the label to the same format string with 0, matching what the progress
     * callback shows for 0.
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
        textLabel.progressText.setText(r().getString(2131820998, args));
    }
}
