/*
 * Kotlin one-argument callback that, when run with a Boolean result, asks the activity's
 * ConfigurationViewModel to fetch the function list for the NamedEntry captured at construction.
 * onResult forwards a primitive boolean to invoke, and the two switch branches run the same steps,
 * so caseIndex does not change the outcome.
 */
package app.config.listeners;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.configuration.ConfigurationViewModel;
import app.device.model.NamedEntry;

import com.honeywell.easyset.dashboard.commonConfig.ui.EditConfigParamActivity;

public final class ConfigApplyCallback implements Function1 {
    public final EditConfigParamActivity activity;
    public final NamedEntry config;
    public final int caseIndex;

    public ConfigApplyCallback(EditConfigParamActivity editConfigParamActivity, NamedEntry namedEntry, int i) {
        this.caseIndex = i;
        this.activity = editConfigParamActivity;
        this.config = namedEntry;
    }

    /**
     * Autoboxes the flag and goes through invoke, so both entry points share one path.
     */
    public final void onResult(boolean isSuccess) {
        invoke(isSuccess);
    }

    @Override
    public final Object invoke(Object isSuccess) {
        Unit unit = Unit.INSTANCE;
        NamedEntry namedEntry = this.config;
        EditConfigParamActivity editConfigParamActivity = this.activity;
        int i = this.caseIndex;
        ((Boolean) isSuccess).getClass();
        switch (i) {
            case 0:
                int i2 = EditConfigParamActivity.DEFAULT_INDEX;
                // Both checks throw before the view model is reached if the activity or the entry
                // is null.
                Intrinsics.checkNotNullParameter(editConfigParamActivity, "this$0");
                Intrinsics.checkNotNullParameter(namedEntry, "$it");
                editConfigParamActivity.getConfigViewModel().fetchFunctionList(namedEntry);
                return unit;
            default:
                int i3 = EditConfigParamActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(editConfigParamActivity, "this$0");
                Intrinsics.checkNotNullParameter(namedEntry, "$it");
                editConfigParamActivity.getConfigViewModel().fetchFunctionList(namedEntry);
                return unit;
        }
    }
}
