/*
 * Finishes the activity hosting a ChartOperationFragment when invoked; ResultCallback passes
 * instances of it as dialog actions to BluetoothFragment.showDialog. Whatever `which` holds, it
 * takes the fragment's activity, finishes it if there is one, and returns Unit.INSTANCE.
 */
package app.pelvadex;



import android.app.Activity;

import b0.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FinishCallback implements Function0 {
    /** Selects which of the finishing actions this callback runs; all of them close the activity. */
    public final int which;
    public final ChartOperationFragment fragment;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every case, default included, runs identical steps, so the result does not depend on
        // `which` and any int behaves the same.
        switch (this.which) {
            case 0:
                // If this yields null, nothing is finished and the call still returns Unit.INSTANCE.
                Activity activity = ((x_2) this.fragment).m();
                if (activity != null) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            case 1:
                Activity activity2 = ((x_2) this.fragment).m();
                if (activity2 != null) {
                    activity2.finish();
                }
                return Unit.INSTANCE;
            case 2:
                Activity activity3 = ((x_2) this.fragment).m();
                if (activity3 != null) {
                    activity3.finish();
                }
                return Unit.INSTANCE;
            case 3:
                Activity activity4 = ((x_2) this.fragment).m();
                if (activity4 != null) {
                    activity4.finish();
                }
                return Unit.INSTANCE;
            case 4:
                Activity activity5 = ((x_2) this.fragment).m();
                if (activity5 != null) {
                    activity5.finish();
                }
                return Unit.INSTANCE;
            default:
                Activity activity6 = ((x_2) this.fragment).m();
                if (activity6 != null) {
                    activity6.finish();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * ResultCallback creates instances with `which` from 1 to 5; the value is stored without
     * checks.
     */
    public FinishCallback(ChartOperationFragment fragment, int which) {
        this.which = which;
        this.fragment = fragment;
    }
}
