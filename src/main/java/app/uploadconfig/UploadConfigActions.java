/*
 * Holds five callbacks for UploadConfigFragment in one Function1, chosen by the action code. Codes
 * 0 to 3 are registered by the fragment as observers of the view model's result, progress, ready
 * and saved streams. Code 4 is handed to the save dialog and receives the chosen file name. The
 * branches update the fragment's binding, call resetUi or abortUpload, or open a confirmation
 * dialog, and each returns Unit.INSTANCE.
 */
package app.uploadconfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import Z2.h;

import android.widget.Toast;

import app.dialog.AlertDialogBuilder;

import launcher.actions.DeferredAction;

import app.savefile.SaveFileDialogFragment;

import app.ui.binding.FragmentUploadConfigBinding;

import app.util.BinaryUtils;

import androidx.fragment.app.FragmentActivity;

public final class UploadConfigActions implements Function1 {
    // Selects which of the fragment's callbacks this instance runs
    public final int action;
    /**
     * The branches that read binding assume the fragment's view still exists; observers tied to
     * the view lifecycle keep that true for codes 0 to 3.
     */
    public final UploadConfigFragment fragment;

    public UploadConfigActions(UploadConfigFragment uploadConfigFragment, int i) {
        this.action = i;
        this.fragment = uploadConfigFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than 0 to 3 takes the default branch; the save click passes 4.
        switch (this.action) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                h.e(this.fragment, "this$0");
                // A false value does nothing. A true value shows a short toast, puts the buttons
                // back to idle, and aborts the upload in that order.
                if (booleanValue) {
                    Toast.makeText(this.fragment.requireContext(), this.fragment.getResources().getString(2131820718), 0).show();
                    this.fragment.resetUi();
                    this.fragment.getViewModel().abortUpload();
                }
                return Unit.INSTANCE;
            case 1:
                double doubleValue = ((Double) obj).doubleValue();
                h.e(this.fragment, "this$0");
                FragmentUploadConfigBinding binding = (FragmentUploadConfigBinding) this.fragment.binding;
                h.b(binding);
                // The double is truncated, so the bar and the text show the same whole number; for
                // example, 42.9 gives 42 for both.
                binding.progressBar.setProgress((int) doubleValue);
                FragmentUploadConfigBinding binding2 = (FragmentUploadConfigBinding) this.fragment.binding;
                h.b(binding2);
                binding2.progressText.setText(this.fragment.getResources().getString(2131820998, Integer.valueOf((int) doubleValue)));
                return Unit.INSTANCE;
            case 2:
                Boolean bool = (Boolean) obj;
                h.e(this.fragment, "this$0");
                // A null value would throw when it is unboxed; false leaves the buttons as they
                // are.
                if (bool.booleanValue()) {
                    FragmentUploadConfigBinding binding3 = (FragmentUploadConfigBinding) this.fragment.binding;
                    h.b(binding3);
                    // This re-enables the save button that the start click left disabled, and
                    // turns stop off because saving is now possible.
                    binding3.saveButton.setEnabled(true);
                    FragmentUploadConfigBinding binding4 = (FragmentUploadConfigBinding) this.fragment.binding;
                    h.b(binding4);
                    binding4.stopButton.setEnabled(false);
                }
                return Unit.INSTANCE;
            case 3:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                UploadConfigFragment uploadConfigFragment = this.fragment;
                h.e(uploadConfigFragment, "this$0");
                if (booleanValue2) {
                    uploadConfigFragment.resetUi();
                    // saveFileDialog is assigned only by the save click; if it is still null here,
                    // this branch throws instead of dismissing.
                    SaveFileDialogFragment saveFileDialogFragment = uploadConfigFragment.saveFileDialog;
                    if (saveFileDialogFragment == null) {
                        h.h("saveFileDialog");
                        throw null;
                    }
                    saveFileDialogFragment.dismiss();
                }
                return Unit.INSTANCE;
            default:
                String str = (String) obj;
                UploadConfigFragment hostFragment = this.fragment;
                h.e(hostFragment, "this$0");
                h.e(str, "fileName");
                // Opens an alert dialog, passing the fragment and the chosen name to a
                // DeferredAction with code 6; nothing is saved directly in this branch.
                AlertDialogBuilder.showDialog(new AlertDialogBuilder(10, false), hostFragment.requireContext(), hostFragment.getString(2131821041), hostFragment.getString(2131820895), hostFragment.getString(2131820590), new DeferredAction(hostFragment, str, 6), hostFragment.getString(2131820586), 64);
                FragmentActivity activity = hostFragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the keyboard is
                // left as it is.
                if (activity != null) {
                    BinaryUtils.hideKeyboard(activity);
                }
                return Unit.INSTANCE;
        }
    }
}
