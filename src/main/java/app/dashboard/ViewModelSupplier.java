/*
 * Supplies one part of the hosting activity's view-model setup to DashboardFragment, chosen by
 * kind: 0 the store, 1 the creation extras, and any other value the factory. Each call reads the
 * activity again through requireActivity, so it throws while the fragment is not attached.
 */
package app.dashboard;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelSupplier extends Lambda implements Function0 {
    public final int kind;
    public final DashboardFragment owner;

    public ViewModelSupplier(DashboardFragment dashboardFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = dashboardFragment;
    }

    // Supplies the hosting activity's view-model store, creation extras or factory
    @Override
    public final Object invoke() {
        int i = this.kind;
        switch (i) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
