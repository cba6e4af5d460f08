/*
 * Supplies one of three view-model values from a downloads activity on demand, chosen by the
 * integer mode fixed at construction. Nothing is read from the activity until invoke runs, so each
 * call fetches the value current at that moment.
 */
package app.download;

import com.honeywell.easyset.downloads.DownloadsActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy value supplier. Modes 3 and 4 repeat modes 0 and 1. Mode 2 and any value outside 0 to 4
 * both return the creation extras.
 */
public final class ActivityValueProvider extends Lambda implements Function0 {
    public final int mode;
    public final DownloadsActivity activity;


    public ActivityValueProvider(DownloadsActivity activity, int mode) {
        // The zero passed to the superclass is the lambda's arity, matching the no-argument invoke
        // of Function0.
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                return activity.getViewModelStore();

            case 1:
                return activity.getDefaultViewModelProviderFactory();

            case 2:
                return activity.getDefaultViewModelCreationExtras();

            case 3:
                return activity.getViewModelStore();

            case 4:
                return activity.getDefaultViewModelProviderFactory();

            default:
                return activity.getDefaultViewModelCreationExtras();
        }

    }
}
