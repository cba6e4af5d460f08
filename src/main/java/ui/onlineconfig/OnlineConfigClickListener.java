/*
 * Handles clicks on the online-config start and stop buttons. Kind 0 is start; any other value is
 * stop, and the fragment uses 1. Start disables itself, asks the view model to begin and enables
 * stop. Stop re-enables start, disables stop and tells the view model to stop. As a result, at
 * most one of the two buttons is enabled after a click.
 */
package ui.onlineconfig;

import Z2.h;

import android.view.View;

import app.io.files.Logger2;
import app.ui.binding.FragmentOnlineConfigBinding;

/**
 * Click handlers for the start and stop buttons.
 */
public final class OnlineConfigClickListener implements View.OnClickListener {
    public final int kind;
    public final OnlineConfigFragment fragment;

    public OnlineConfigClickListener(OnlineConfigFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0:
                h.e(fragment, "this$0");
                Logger2 logger = Logger2.INSTANCE;
                Logger2.i("OnlineConfigFragment", "Online config Start button clicked");
                // The tapped button is disabled before startConfig runs, so a second tap cannot
                // begin another run while this one starts.
                it.setEnabled(false);
                this.fragment.getConfigState().startConfig(false);
                v0.a_2 viewBinding = this.fragment.binding;
                h.b(viewBinding);
                FragmentOnlineConfigBinding b = (FragmentOnlineConfigBinding) viewBinding;
                b.stopButton.setEnabled(true);
                break;
            default:
                h.e(fragment, "this$0");
                Logger2 logger2 = Logger2.INSTANCE;
                Logger2.i("OnlineConfigFragment", "Online config Stop button clicked");
                v0.a_2 viewBinding2 = this.fragment.binding;
                h.b(viewBinding2);
                FragmentOnlineConfigBinding b2 = (FragmentOnlineConfigBinding) viewBinding2;
                // The buttons are swapped before stopConfig, so the UI shows idle even if stopping
                // takes time.
                b2.startButton.setEnabled(true);
                v0.a_2 viewBinding3 = this.fragment.binding;
                h.b(viewBinding3);
                FragmentOnlineConfigBinding b3 = (FragmentOnlineConfigBinding) viewBinding3;
                b3.stopButton.setEnabled(false);
                this.fragment.getConfigState().stopConfig();
        }
    }
}
