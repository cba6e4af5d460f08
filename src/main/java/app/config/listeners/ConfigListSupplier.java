/*
 * Supplies, by index, the three values an androidx ViewModel lookup needs from ConfigListActivity:
 * 0 gives its ViewModelStore, 1 its default factory, and any other index its default creation
 * extras. Each call reads them from the activity at that moment.
 */
package app.config.listeners;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;
import kotlin.jvm.functions.Function0;

public final class ConfigListSupplier implements Function0 {
    public final int i;
    public final ConfigListActivity target;

    public ConfigListSupplier(ConfigListActivity configListActivity, int i) {
        this.i = i;
        this.target = configListActivity;
    }

    @Override
    public final Object invoke() {
        switch (i) {
            case 0:
                return target.getViewModelStore();
            case 1:
                return target.getDefaultViewModelProviderFactory();
            default:
                return target.getDefaultViewModelCreationExtras();
        }
    }
}
