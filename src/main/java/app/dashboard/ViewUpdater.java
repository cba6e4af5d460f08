package app.dashboard;

import kotlin.jvm.functions.Function1;

/**
 * Observer body of one DrcDashboardFragment field. The fragment's codes name its LiveData fields;
 * each is handed to the DataTransferContinuation mode that shows that kind of value.
 */
public final class ViewUpdater implements Function1 {
    /**
     * Mode per code: 1 error text (toast), 2 connection flag, 3/4 pen flag descriptions, 5 lockout
     * and battery status, 6 totalizer warning, 7/8 totals, 9 failsafe bytes; the pen texts keep
     * their number.
     */
    private static final int[] MODES = {0, 4, 1, 2, 8, 9, 5, 6, 7, 3, 10, 11, 12, 13, 14, 15, 16};

    public final DrcDashboardFragment fragment;
    public final int code;

    public ViewUpdater(DrcDashboardFragment fragment, int code) {
        this.fragment = fragment;
        this.code = code;
    }

    @Override
    public Object invoke(Object value) {
        return new DataTransferContinuation(fragment, MODES[code]).invoke(value);
    }
}
