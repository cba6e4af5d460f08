/*
 * Handles the upload screen's three buttons, chosen by the action code: 0 is start, 1 is save and
 * any other value is stop. Start hides its own button, begins the upload, and shows the save
 * button disabled while enabling stop. Save builds a SaveFileDialogFragment and stores it on the
 * fragment before showing it, so the saved callback can dismiss it later. Stop resets the UI and
 * aborts the upload.
 */
package app.uploadconfig;

import app.io.files.Logger2;

import Z2.h;

import android.view.View;

import app.ui.binding.FragmentUploadConfigBinding;

import app.config.listeners.ConfigListDialogCallback;

import app.savefile.SaveFileDialogFragment;

public final class UploadConfigClickListener implements View.OnClickListener {
    // Selects which button this listener handles: start, save or stop
    public final int action;
    public final UploadConfigFragment fragment;

    public UploadConfigClickListener(UploadConfigFragment uploadConfigFragment, int i) {
        this.action = i;
        this.fragment = uploadConfigFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                h.e(this.fragment, "this$0");
                Logger2.i("UploadConfigFragment", "Upload config Start button clicked");
                h.b(view);
                // 4 is View.INVISIBLE, which keeps the button's space in the layout; resetUi makes
                // it visible again.
                view.setVisibility(4);
                this.fragment.getViewModel().startUpload(true);
                FragmentUploadConfigBinding binding = (FragmentUploadConfigBinding) this.fragment.binding;
                h.b(binding);
                binding.saveButton.setVisibility(0);
                FragmentUploadConfigBinding binding2 = (FragmentUploadConfigBinding) this.fragment.binding;
                h.b(binding2);
                // Save stays disabled until the ready observer (UploadConfigActions code 2)
                // enables it.
                binding2.saveButton.setEnabled(false);
                FragmentUploadConfigBinding binding3 = (FragmentUploadConfigBinding) this.fragment.binding;
                h.b(binding3);
                binding3.stopButton.setEnabled(true);
                return;
            case 1:
                h.e(this.fragment, "this$0");
                Logger2.i("UploadConfigFragment", "Upload Save button clicked");
                UploadConfigFragment uploadConfigFragment = this.fragment;
                // Code 4 routes the chosen file name to the default branch of UploadConfigActions.
                SaveFileDialogFragment saveFileDialogFragment = new SaveFileDialogFragment(uploadConfigFragment.getViewModel().deviceName, new ConfigListDialogCallback(2, this.fragment), new UploadConfigActions(this.fragment, 4), null);
                // The dialog is stored before it is shown, because UploadConfigActions code 3
                // dismisses it through this field.
                uploadConfigFragment.saveFileDialog = saveFileDialogFragment;
                UploadConfigFragment uploadConfigFragment2 = this.fragment;
                saveFileDialogFragment.show(uploadConfigFragment2.getParentFragmentManager(), "dialog");
                return;
            default:
                h.e(this.fragment, "this$0");
                Logger2.i("UploadConfigFragment", "Upload Stop button clicked");
                // Uses the same reset-then-abort order as the result callback.
                this.fragment.resetUi();
                this.fragment.getViewModel().abortUpload();
                return;
        }
    }
}
