/*
 * A Runnable that updates PenAlignmentFragment when work finishes. Every mode first dismisses the
 * fragment's loading dialog, then acts on the stored flag. In mode 0, a true flag shows a result
 * dialog whose action is BraleVoAction in mode 2. In any other mode, the flag switches between two
 * view sets: the action button alone, or the secondary button, status icon and status text.
 */
package bralevo;

import app.ui.binding.FragmentPenalignmentBinding;

import app.ble2.BluetoothFragment;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleRunnable implements Runnable {
    // 0: dismisses the loading dialog and reports the result, otherwise switches the visible views
    public final int mode;
    public final PenAlignmentFragment fragment;
    /**
     * Meaning depends on mode: in mode 0 it decides whether the dialog appears, otherwise which
     * view set is shown.
     */
    public final boolean target;

    public ToggleRunnable(PenAlignmentFragment penAlignmentFragment, boolean value, int mode) {
        this.mode = mode;
        this.fragment = penAlignmentFragment;
        this.target = value;
    }

    /**
     * Reads the fragment's binding directly, so it must run while the view exists. Each
     * checkNotNull throws if the binding is null.
     */
    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                PenAlignmentFragment penAlignmentFragment = this.fragment;
                boolean showResult = this.target;
                Intrinsics.checkNotNullParameter(penAlignmentFragment, "this$0");
                penAlignmentFragment.loadingDialog.dismiss();
                // A false flag only dismisses the loading dialog; nothing else is shown.
                if (showResult) {
                    String string = penAlignmentFragment.getResources().getString(2131820746);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    String string2 = penAlignmentFragment.getString(2131820778);
                    Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    BluetoothFragment.showDialog(penAlignmentFragment, string, string2, false, new BraleVoAction(penAlignmentFragment, 2), null, null, 112);
                    return;
                }
                return;
            default:
                PenAlignmentFragment penAlignmentFragment2 = this.fragment;
                boolean showAction = this.target;
                Intrinsics.checkNotNullParameter(penAlignmentFragment2, "this$0");
                penAlignmentFragment2.loadingDialog.dismiss();
                // Visibility 0 is VISIBLE and 8 is GONE, so the two branches are exact opposites.
                // True shows actionButton alone among these four views; false hides it and shows
                // the other three.
                if (showAction) {
                    ViewBinding viewBinding = penAlignmentFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding);
                    ((FragmentPenalignmentBinding) viewBinding).actionButton.setVisibility(0);
                    ViewBinding viewBinding2 = penAlignmentFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((FragmentPenalignmentBinding) viewBinding2).secondaryButton.setVisibility(8);
                    ViewBinding viewBinding3 = penAlignmentFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding3);
                    ((FragmentPenalignmentBinding) viewBinding3).statusIcon.setVisibility(8);
                    ViewBinding viewBinding4 = penAlignmentFragment2.binding;
                    Intrinsics.checkNotNull(viewBinding4);
                    ((FragmentPenalignmentBinding) viewBinding4).statusText.setVisibility(8);
                    return;
                }
                ViewBinding viewBinding5 = penAlignmentFragment2.binding;
                Intrinsics.checkNotNull(viewBinding5);
                ((FragmentPenalignmentBinding) viewBinding5).actionButton.setVisibility(8);
                ViewBinding viewBinding6 = penAlignmentFragment2.binding;
                Intrinsics.checkNotNull(viewBinding6);
                ((FragmentPenalignmentBinding) viewBinding6).secondaryButton.setVisibility(0);
                ViewBinding viewBinding7 = penAlignmentFragment2.binding;
                Intrinsics.checkNotNull(viewBinding7);
                ((FragmentPenalignmentBinding) viewBinding7).statusIcon.setVisibility(0);
                ViewBinding viewBinding8 = penAlignmentFragment2.binding;
                Intrinsics.checkNotNull(viewBinding8);
                ((FragmentPenalignmentBinding) viewBinding8).statusText.setVisibility(0);
                ViewBinding viewBinding9 = penAlignmentFragment2.binding;
                Intrinsics.checkNotNull(viewBinding9);
                FragmentPenalignmentBinding penAlignmentBinding = (FragmentPenalignmentBinding) viewBinding9;
                // Only the false branch sets a text colour, resolved with a null theme. The true
                // branch hides statusText and leaves its last colour as it was.
                int color = penAlignmentFragment2.getResources().getColor(2131034915, null);
                penAlignmentBinding.statusText.setTextColor(color);
                return;
        }
    }
}
