/*
 * Hands back one of three view-model inputs from the given EditConfigParamActivity, chosen by
 * caseIndex: its ViewModelStore, its default ViewModelProvider factory or its default creation
 * extras. It is a zero-argument Kotlin function, so callers can fetch the value lazily, and
 * indices 3 to 5 repeat the results of 0 to 2.
 */
package app.config.listeners;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

public final class ActivityValueSupplier extends Lambda implements Function0 {
    public final EditConfigParamActivity activity;
    public final int caseIndex;

    public ActivityValueSupplier(EditConfigParamActivity editConfigParamActivity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = editConfigParamActivity;
    }

    @Override
    public final Object invoke() {
        // Only 0, 1, 3 and 4 are matched besides 2, so every other index, including negative ones,
        // gets the creation extras.
        switch (this.caseIndex) {
            case 0:
                return this.activity.getViewModelStore();
            case 1:
                return this.activity.getDefaultViewModelProviderFactory();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getViewModelStore();
            case 4:
                return this.activity.getDefaultViewModelProviderFactory();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
