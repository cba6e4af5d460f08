package app.config.listeners;

import com.honeywell.easyset.dashboard.commonConfig.ui.ConfigListActivity;

/**
 * The index selects which activity method supplies the value. Any index other than 0 or 1 uses
 * a().
 */
public final class ConfigListSupplier extends Z2.i implements Y2.a_2 {
    public final int i;
    public final ConfigListActivity target;

    public ConfigListSupplier(ConfigListActivity configListActivity, int i) {
        super(0);
        this.i = i;
        this.target = configListActivity;
    }

    @Override
    public final Object a() {
        switch (i) {
            case 0:
                return target.i();
            case 1:
                return target.d();
            default:
                return target.a();
        }
    }
}
