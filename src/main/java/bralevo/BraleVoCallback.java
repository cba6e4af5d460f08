/*
 * Single-argument handlers that turn asynchronous pen alignment results into reactions on
 * PenAlignmentFragment. Most kinds take a Boolean and do not act at once: they post a
 * BraleVoStateTask, BraleVoDelayedTask or ToggleRunnable with a 3 or 5 second delay. Kind 0, kind
 * 2 on a false result, and kind 5 act immediately: they hide the loading dialog and show a dialog
 * built from string resources. The dialog actions are BraleVoAction or UnitResult instances, so
 * pressing them continues in those classes.
 */
package bralevo;

import android.os.Handler;
import android.os.Looper;

import app.ble2.BluetoothFragment;
import app.calibration.UnitResult;
import kotlin.Unit;

/**
 * Result handlers for the pen alignment screen; kind selects what invoke() does with the value. Every
 * delayed step is posted to the main looper, so the UI work runs on the main thread whichever
 * thread delivers the result.
 */
public final class BraleVoCallback implements kotlin.jvm.functions.Function1 {
    /**
     * Also fixes the argument type invoke() expects: a String for kind 5 and a Boolean for every
     * other kind.
     */
    public final int kind;
    public final PenAlignmentFragment fragment;

    public BraleVoCallback(PenAlignmentFragment penAlignmentFragment, int i) {
        this.kind = i;
        this.fragment = penAlignmentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // Unboxing means a null argument throws here. Only a false result does anything;
                // true returns Unit without touching the UI.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                PenAlignmentFragment penAlignmentFragment = this.fragment;
                Z2.h.e(penAlignmentFragment, "this$0");
                if (!zBooleanValue) {
                    penAlignmentFragment.loadingDialog.hide();
                    String strS = penAlignmentFragment.s(2131820885);
                    Z2.h.d(strS, "getString(...)");
                    String strS1 = penAlignmentFragment.s(2131820778);
                    Z2.h.d(strS1, "getString(...)");
                    BluetoothFragment.showDialog$default(penAlignmentFragment, strS, strS1, false, new UnitResult(0), null, null, 112);
                }
                return Unit.INSTANCE;
            case 1:
                // The value stays boxed and goes into BraleVoStateTask as is, so a null is unboxed
                // only when that task runs 3 s later.
                Boolean bool = (Boolean) obj;
                PenAlignmentFragment penAlignmentFragment2 = this.fragment;
                Z2.h.e(penAlignmentFragment2, "this$0");
                // The pen selection result is shown after 3 s by BraleVoStateTask kind 2.
                new Handler(Looper.getMainLooper()).postDelayed(new BraleVoStateTask(penAlignmentFragment2, bool, 2), 3000L);
                return Unit.INSTANCE;
            case 2:
                Boolean bool2 = (Boolean) obj;
                PenAlignmentFragment penAlignmentFragment3 = this.fragment;
                Z2.h.e(penAlignmentFragment3, "this$0");
                // True finishes the activity 5 s later through BraleVoDelayedTask's last kind.
                // False shows a dialog whose action finishes it at once.
                if (bool2.booleanValue()) {
                    new Handler(Looper.getMainLooper()).postDelayed(new BraleVoDelayedTask(penAlignmentFragment3, 3), 5000L);
                } else {
                    penAlignmentFragment3.loadingDialog.hide();
                    String strT = penAlignmentFragment3.r().getString(2131820985);
                    Z2.h.d(strT, "getString(...)");
                    String strS2 = penAlignmentFragment3.s(2131821031);
                    Z2.h.d(strS2, "getString(...)");
                    BluetoothFragment.showDialog$default(penAlignmentFragment3, strT, strS2, false, new BraleVoAction(penAlignmentFragment3, 1), null, null, 112);
                }
                return Unit.INSTANCE;
            case 3:
                Boolean bool3 = (Boolean) obj;
                PenAlignmentFragment penAlignmentFragment4 = this.fragment;
                Z2.h.e(penAlignmentFragment4, "this$0");
                // The alignment outcome is shown after 5 s by BraleVoStateTask kind 0.
                new Handler(Looper.getMainLooper()).postDelayed(new BraleVoStateTask(penAlignmentFragment4, bool3, 0), 5000L);
                return Unit.INSTANCE;
            case 4:
                Boolean bool4 = (Boolean) obj;
                PenAlignmentFragment penAlignmentFragment5 = this.fragment;
                Z2.h.e(penAlignmentFragment5, "this$0");
                // The alignment type result is shown after 3 s by BraleVoStateTask kind 1.
                new Handler(Looper.getMainLooper()).postDelayed(new BraleVoStateTask(penAlignmentFragment5, bool4, 1), 3000L);
                return Unit.INSTANCE;
            case 5:
                // Kind 5 takes a message string and passes it unchanged as the dialog's first
                // text, after hiding the loading dialog. Pressing the action runs BraleVoAction
                // kind 0, which finishes the activity when m() is non-null.
                String str = (String) obj;
                PenAlignmentFragment penAlignmentFragment6 = this.fragment;
                Z2.h.e(penAlignmentFragment6, "this$0");
                penAlignmentFragment6.loadingDialog.hide();
                Z2.h.b(str);
                String strS3 = penAlignmentFragment6.s(2131820778);
                Z2.h.d(strS3, "getString(...)");
                BluetoothFragment.showDialog$default(penAlignmentFragment6, str, strS3, false, new BraleVoAction(penAlignmentFragment6, 0), null, null, 112);
                return Unit.INSTANCE;
            case 6:
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                PenAlignmentFragment penAlignmentFragment7 = this.fragment;
                Z2.h.e(penAlignmentFragment7, "this$0");
                // Kind 6 and the default differ only in the ToggleRunnable kind, 0 or 1. Both
                // unbox before posting, so a null result fails now rather than when the Runnable
                // runs.
                new Handler(Looper.getMainLooper()).postDelayed(new ToggleRunnable(penAlignmentFragment7, zBooleanValue2, 0), 3000L);
                return Unit.INSTANCE;
            default:
                boolean zBooleanValue3 = ((Boolean) obj).booleanValue();
                PenAlignmentFragment penAlignmentFragment8 = this.fragment;
                Z2.h.e(penAlignmentFragment8, "this$0");
                new Handler(Looper.getMainLooper()).postDelayed(new ToggleRunnable(penAlignmentFragment8, zBooleanValue3, 1), 3000L);
                return Unit.INSTANCE;
        }
    }
}
