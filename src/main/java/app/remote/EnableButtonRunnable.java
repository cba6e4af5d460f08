package app.remote;

import app.ui.binding.FragmentUploadConfigBinding;
import app.uploadconfig.UploadConfigFragment;

/**
 * Posted by the upload screen 1 s after its view is made (kind 18): enables Start when a session
 * is connected.
 */
public final class EnableButtonRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public EnableButtonRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        UploadConfigFragment fragment = (UploadConfigFragment) this.owner;
        FragmentUploadConfigBinding binding = (FragmentUploadConfigBinding) fragment.binding;
        if (binding != null) {
            binding.startButton.setEnabled(fragment.getViewModel().refreshConnectionState());
        }
    }
}
