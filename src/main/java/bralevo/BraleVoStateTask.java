/*
 * Delayed reactions to Boolean results on the pen alignment screen, posted by BraleVoCallback
 * after a 3 or 5 second wait. Kind 0 reports an alignment outcome in a dialog whose action shows
 * the loading dialog and requests type 0 again. Kinds 1 and 2 copy the result into
 * penAlignmentEnabled and then either show a failure dialog or set the alignment or pen label from
 * the position stored on the fragment. Each kind hides the loading dialog first, so the wait
 * indicator is gone before the outcome appears.
 */
package bralevo;

import android.widget.TextView;

import app.ble2.BluetoothFragment;
import app.calibration.UnitResult;
import app.ui.binding.ProfileBinding;
import java.util.ArrayList;
import java.util.HashMap;

public final class BraleVoStateTask implements Runnable {
    public final int kind;
    public final PenAlignmentFragment fragment;
    /**
     * Boxed result from the callback. It is unboxed in run(), so a null result throws there.
     */
    public final Boolean result;

    public BraleVoStateTask(PenAlignmentFragment penAlignmentFragment, Boolean bool, int i) {
        this.kind = i;
        this.fragment = penAlignmentFragment;
        this.result = bool;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PenAlignmentFragment penAlignmentFragment = this.fragment;
                Z2.h.e(penAlignmentFragment, "this$0");
                penAlignmentFragment.loadingDialog.hide();
                // Success and failure differ only in their strings and in the BraleVoAction kind,
                // 3 or 4; both of those kinds request alignment type 0 when pressed.
                if (this.result.booleanValue()) {
                    String strT = penAlignmentFragment.r().getString(2131820994);
                    Z2.h.d(strT, "getString(...)");
                    String strS = penAlignmentFragment.s(2131821031);
                    Z2.h.d(strS, "getString(...)");
                    BluetoothFragment.showDialog$default(penAlignmentFragment, strT, strS, false, new BraleVoAction(penAlignmentFragment, 3), null, null, 112);
                    return;
                }
                String strT2 = penAlignmentFragment.r().getString(2131820993);
                Z2.h.d(strT2, "getString(...)");
                String strS2 = penAlignmentFragment.s(2131820710);
                Z2.h.d(strS2, "getString(...)");
                BluetoothFragment.showDialog$default(penAlignmentFragment, strT2, strS2, false, new BraleVoAction(penAlignmentFragment, 4), null, null, 112);
                return;
            case 1:
                PenAlignmentFragment penAlignmentFragment2 = this.fragment;
                Z2.h.e(penAlignmentFragment2, "this$0");
                Boolean bool = this.result;
                // The flag is written before the dialog or label update, so the start button in
                // BraleVoClickListener kind 0 follows the latest result, failures included.
                penAlignmentFragment2.penAlignmentEnabled = bool.booleanValue();
                penAlignmentFragment2.loadingDialog.hide();
                if (!bool.booleanValue()) {
                    String strS3 = penAlignmentFragment2.s(2131820987);
                    Z2.h.d(strS3, "getString(...)");
                    String strS4 = penAlignmentFragment2.s(2131820710);
                    Z2.h.d(strS4, "getString(...)");
                    BluetoothFragment.showDialog$default(penAlignmentFragment2, strS3, strS4, false, new UnitResult(0), null, null, 112);
                    return;
                }
                ProfileBinding profileBinding = (ProfileBinding) penAlignmentFragment2.binding;
                profileBinding.getClass();
                TextView textView = profileBinding.alignTypeText;
                // alignmentType was set by BraleVoItemClickListener kind 1 from the clicked
                // position, and row 0 is "Select". For example, position 2 shows alignTypes[1].
                CharSequence charSequence = (CharSequence) ((HashMap) penAlignmentFragment2.alignmentOptions.get(penAlignmentFragment2.alignmentType)).get("alignType");
                textView.setText(charSequence);
                return;
            default:
                PenAlignmentFragment penAlignmentFragment3 = this.fragment;
                Z2.h.e(penAlignmentFragment3, "this$0");
                Boolean bool2 = this.result;
                penAlignmentFragment3.penAlignmentEnabled = bool2.booleanValue();
                penAlignmentFragment3.loadingDialog.hide();
                if (!bool2.booleanValue()) {
                    String strS5 = penAlignmentFragment3.s(2131820986);
                    Z2.h.d(strS5, "getString(...)");
                    String strS6 = penAlignmentFragment3.s(2131820710);
                    Z2.h.d(strS6, "getString(...)");
                    BluetoothFragment.showDialog$default(penAlignmentFragment3, strS5, strS6, false, new UnitResult(0), null, null, 112);
                    return;
                }
                ProfileBinding profileBinding2 = (ProfileBinding) penAlignmentFragment3.binding;
                profileBinding2.getClass();
                TextView textView2 = profileBinding2.penTypeText;
                // penSelection came from BraleVoItemClickListener kind 0, and row k of penOptions
                // holds pens[k-1] behind the "Select" row.
                CharSequence charSequence2 = (CharSequence) ((HashMap) penAlignmentFragment3.penOptions.get(penAlignmentFragment3.penSelection)).get("penType");
                textView2.setText(charSequence2);
                // A new pen resets the alignment choice to its first entry
                penAlignmentFragment3.alignmentType = 0;
                ArrayList arrayList = penAlignmentFragment3.alignmentOptions;
                // When alignmentOptions is empty, the alignment label keeps its text. Otherwise it
                // shows row 0, which BraleVoClickListener fills with "Select".
                if (arrayList.size() > 0) {
                    ProfileBinding profileBinding3 = (ProfileBinding) penAlignmentFragment3.binding;
                    profileBinding3.getClass();
                    TextView textView3 = profileBinding3.alignTypeText;
                    CharSequence charSequence3 = (CharSequence) ((HashMap) arrayList.get(0)).get("alignType");
                    textView3.setText(charSequence3);
                    return;
                }
                return;
        }
    }
}
