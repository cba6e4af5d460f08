/*
 * Supplies one of three HamburgerActivity values on demand, chosen by kind: 0 returns
 * viewModelFactory(), 1 returns viewModelStore(), and any other value returns creationExtras().
 * Nothing is cached, so each invoke asks the activity again.
 */
package app.hamburger.ui;

import functions.LambdaBase;

import com.honeywell.easyset.hamburger.HamburgerActivity;
import kotlin.jvm.functions.Function0;

public final class HamburgerLazyProvider extends LambdaBase implements Function0 {
    public final int kind;
    public final HamburgerActivity activity;

    public HamburgerLazyProvider(HamburgerActivity hamburgerActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = hamburgerActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.activity.viewModelFactory();
            case 1:
                return this.activity.viewModelStore();
            default:
                return this.activity.creationExtras();
        }
    }
}
