/*
 * Zero-argument action that always returns Unit: kind 0 does nothing else, and other kinds only
 * read DashBoardContainerActivity.defaultIndex first. PopupItemClickListener passes kind 0 as a
 * dialog action.
 */
package app.calibration;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import com.honeywell.easyset.dashboard.DashBoardContainerActivity;

public final class UnitResult implements Function0 {
    public final int kind;

    public UnitResult(int n) {
        this.kind = n;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (n) {
            default: {
                int index = DashBoardContainerActivity.defaultIndex;
                break;
            }
            case 0:
        }
        return unit;
    }
}
