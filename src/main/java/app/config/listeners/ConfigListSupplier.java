package app.config.listeners;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;

/**
 * The index selects which activity method supplies the value. Any index other than 0 or 1 uses
 * a().
 */
public final class ConfigListSupplier implements Y2.a_2 {
    public final int i;
    public final ConfigListActivity target;

    public ConfigListSupplier(ConfigListActivity configListActivity, int i) {
        this.i = i;
        this.target = configListActivity;
    }

    @Override
    public final Object a() {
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
