package app.ble;

import com.honeywell.easyset.home.HomeActivity;

public final class HomeProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final HomeActivity activity;

    public HomeProvider(HomeActivity homeActivity, int i) {
        super(0);
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        // Types 0 to 2 and 3 to 5 map to the same three calls. Any type above 4 behaves like 2.
        switch (this.type) {
            case 0:
                return this.activity.getDefaultViewModelProviderFactory();
            case 1:
                return this.activity.getViewModelStore();
            case 2:
                return this.activity.getDefaultViewModelCreationExtras();
            case 3:
                return this.activity.getDefaultViewModelProviderFactory();
            case 4:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
