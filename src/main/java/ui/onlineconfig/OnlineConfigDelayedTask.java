/*
 * Runnables that the fragment posts to adjust the buttons later. Kind 0, posted one second after
 * the view is created, enables start only if BleConnection reports it is configured. Other kinds,
 * posted 100 ms after the CVT file is ready, return the screen to idle. Both read the fragment's
 * binding when they run, so the view must still exist then.
 */
package ui.onlineconfig;

import Z2.h;

import app.bluetooth.BleConnection;
import app.ui.binding.FragmentOnlineConfigBinding;

/**
 * Adapter for Runnable functional interface.
 */
public final class OnlineConfigDelayedTask implements Runnable {
    public final int kind;
    public final OnlineConfigFragment onlineConfigFragment;

    public OnlineConfigDelayedTask(OnlineConfigFragment onlineConfigFragment, int kind) {
        this.kind = kind;
        this.onlineConfigFragment = onlineConfigFragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                v0.a_2 viewBinding = this.onlineConfigFragment.binding;
                h.b(viewBinding);
                FragmentOnlineConfigBinding b = (FragmentOnlineConfigBinding) viewBinding;
                BleConnection.INSTANCE.getClass();
                // If the connection is not configured, start stays disabled, as onViewCreated left
                // it.
                boolean configured = BleConnection.isConfigured();
                b.startButton.setEnabled(configured);
                return;
            default:
                v0.a_2 viewBinding2 = this.onlineConfigFragment.binding;
                h.b(viewBinding2);
                FragmentOnlineConfigBinding b2 = (FragmentOnlineConfigBinding) viewBinding2;
                b2.startButton.setEnabled(true);
                v0.a_2 viewBinding3 = this.onlineConfigFragment.binding;
                h.b(viewBinding3);
                FragmentOnlineConfigBinding b3 = (FragmentOnlineConfigBinding) viewBinding3;
                b3.stopButton.setEnabled(false);
                // Idle means start on, stop off, and the bar and label back at zero.
                this.onlineConfigFragment.resetProgress();
                return;
        }
    }
}
