/*
 * A no-argument function whose result depends on the type given at construction: 0 and 3 both
 * return activity.i(), 1 and 4 return activity.d(), and 2 or any other value returns the a field
 * of activity.a().
 */
package app.ble;

import com.honeywell.easyset.home.HomeActivity;
import kotlin.jvm.functions.Function0;

public final class HomeProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int type;
    public final HomeActivity activity;

    public HomeProvider(HomeActivity homeActivity, int i) {
        super(0);
        this.type = i;
        this.activity = homeActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0:
                return this.activity.i();
            case 1:
                return this.activity.d();
            case 2:
                return this.activity.a().a;
            case 3:
                return this.activity.i();
            case 4:
                return this.activity.d();
            default:
                return this.activity.a().a;
        }
    }
}
