/*
 * Deferred steps for the alignment screen, posted to the main looper by its click and result
 * handlers. Kinds 0 and 2 re-enable the pen down and pen up buttons one second after a press, kind
 * 1 sends alignment type 9 for the save flow, and any other kind hides the loading dialog and
 * finishes the activity. Each task holds the fragment passed at construction and acts on whatever
 * state that fragment has when the task runs.
 */
package bralevo;

import app.ui.binding.ProfileBinding;

public final class BraleVoDelayedTask implements Runnable {
    /**
     * Posted as 0 by pen down, 2 by pen up, 1 by save, and 3 by BraleVoCallback kind 2 after a
     * true result.
     */
    public final int kind;
    public final PenAlignmentFragment fragment;

    public BraleVoDelayedTask(PenAlignmentFragment penAlignmentFragment, int i) {
        this.kind = i;
        this.fragment = penAlignmentFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PenAlignmentFragment penAlignmentFragment = this.fragment;
                Z2.h.e(penAlignmentFragment, "this$0");
                ProfileBinding profileBinding = (ProfileBinding) penAlignmentFragment.binding;
                profileBinding.getClass();
                profileBinding.penDownButton.setEnabled(true);
                ProfileBinding profileBinding2 = (ProfileBinding) penAlignmentFragment.binding;
                profileBinding2.getClass();
                profileBinding2.penDownButton.setClickable(true);
                return;
            case 1:
                PenAlignmentFragment penAlignmentFragment2 = this.fragment;
                Z2.h.e(penAlignmentFragment2, "this$0");
                PenAlignmentViewModel penAlignmentViewModel = penAlignmentFragment2.viewModel;
                if (penAlignmentViewModel != null) {
                    // Runs 3 s after the save press, by which time the "Saving data" dialog is
                    // already showing.
                    penAlignmentViewModel.setAlignmentType(9);
                    return;
                } else {
                    Z2.h.h("viewModel");
                    throw null;
                }
            case 2:
                PenAlignmentFragment penAlignmentFragment3 = this.fragment;
                Z2.h.e(penAlignmentFragment3, "this$0");
                ProfileBinding profileBinding3 = (ProfileBinding) penAlignmentFragment3.binding;
                profileBinding3.getClass();
                profileBinding3.penUpButton.setEnabled(true);
                ProfileBinding profileBinding4 = (ProfileBinding) penAlignmentFragment3.binding;
                profileBinding4.getClass();
                profileBinding4.penUpButton.setClickable(true);
                return;
            default:
                PenAlignmentFragment penAlignmentFragment4 = this.fragment;
                Z2.h.e(penAlignmentFragment4, "this$0");
                // When m() returns null, the task does nothing at all, and the loading dialog is
                // not hidden.
                if (penAlignmentFragment4.m() != null) {
                    penAlignmentFragment4.loadingDialog.hide();
                    penAlignmentFragment4.U().finish();
                    return;
                }
                return;
        }
    }
}
