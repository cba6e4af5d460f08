/*
 * Zero-argument actions for the pen alignment screen, one per kind value chosen at construction,
 * handed to BluetoothFragment.showDialog$default as the action of a dialog. invoke() switches on
 * kind: some branches finish the hosting activity, and the others show the loading dialog and
 * request alignment type 0 through the fragment's view model. Each branch that returns gives back
 * Unit.INSTANCE, as Kotlin's Function0 contract expects.
 */
package bralevo;

import android.app.Activity;
import android.content.Context;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BraleVoAction implements Function0 {
    /**
     * Selects the branch in invoke(): 0, 2 and any value outside 0–4 finish the activity from m(),
     * 1 finishes the one from U(), and 3 and 4 start alignment.
     */
    public final int kind;
    public final PenAlignmentFragment fragment;

    public BraleVoAction(PenAlignmentFragment penAlignmentFragment, int i) {
        this.kind = i;
        this.fragment = penAlignmentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                PenAlignmentFragment penAlignmentFragment = this.fragment;
                Z2.h.e(penAlignmentFragment, "this$0");
                // finish() is called only when m() yields an Activity; a null result makes the
                // action a no-op that still returns Unit.
                Activity activityM = penAlignmentFragment.m();
                if (activityM != null) {
                    activityM.finish();
                }
                return Unit.INSTANCE;
            case 1:
                PenAlignmentFragment penAlignmentFragment2 = this.fragment;
                Z2.h.e(penAlignmentFragment2, "this$0");
                // Unlike kind 0, there is no null test here: finish() is called straight on the
                // result of U().
                penAlignmentFragment2.U().finish();
                return Unit.INSTANCE;
            case 2:
                PenAlignmentFragment penAlignmentFragment3 = this.fragment;
                Z2.h.e(penAlignmentFragment3, "this$0");
                Activity activityM2 = penAlignmentFragment3.m();
                if (activityM2 != null) {
                    activityM2.finish();
                }
                return Unit.INSTANCE;
            case 3:
                PenAlignmentFragment penAlignmentFragment4 = this.fragment;
                Z2.h.e(penAlignmentFragment4, "this$0");
                // Kinds 3 and 4 show the loading dialog before the view model is asked for type 0,
                // so the dialog is already up when the request goes out.
                Context contextV = penAlignmentFragment4.V();
                penAlignmentFragment4.loadingDialog.show(contextV, "Aligning pen.");
                PenAlignmentViewModel penAlignmentViewModel = penAlignmentFragment4.viewModel;
                if (penAlignmentViewModel != null) {
                    penAlignmentViewModel.setAlignmentType(0);
                    return Unit.INSTANCE;
                }
                // Reached only when viewModel is null; the branch ends in throw null, so invoke()
                // never returns normally on this path.
                Z2.h.h("viewModel");
                throw null;
            case 4:
                PenAlignmentFragment penAlignmentFragment5 = this.fragment;
                Z2.h.e(penAlignmentFragment5, "this$0");
                Context contextV2 = penAlignmentFragment5.V();
                penAlignmentFragment5.loadingDialog.show(contextV2, "Aligning pen.");
                PenAlignmentViewModel penAlignmentViewModel2 = penAlignmentFragment5.viewModel;
                if (penAlignmentViewModel2 != null) {
                    penAlignmentViewModel2.setAlignmentType(0);
                    return Unit.INSTANCE;
                }
                Z2.h.h("viewModel");
                throw null;
            default:
                PenAlignmentFragment penAlignmentFragment6 = this.fragment;
                Z2.h.e(penAlignmentFragment6, "this$0");
                Activity activityM3 = penAlignmentFragment6.m();
                if (activityM3 != null) {
                    activityM3.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
