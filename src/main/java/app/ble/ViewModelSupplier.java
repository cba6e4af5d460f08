/*
 * Supplies, by kind, the hosting activity's view-model store, creation extras or factory to
 * ScanFragment. View models built from these are held in the activity's store and shared with it,
 * rather than scoped to the fragment.
 */
package app.ble;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Producers for activity-scoped view models: store, creation extras and factory.
public final class ViewModelSupplier extends Lambda implements Function0 {

    public final int kind;
    public final ScanFragment owner;

    public ViewModelSupplier(ScanFragment owner, int s) {
        super(0);
        this.kind=s;
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // Kinds 0 and 3 give the store, 1 and 4 the extras, and 2 and any other value the factory.
        // requireActivity throws IllegalStateException while the fragment is detached.
        switch (this.kind) {
            case 0:
                return owner.requireActivity().getViewModelStore();

            case 1:
                return owner.requireActivity().getDefaultViewModelCreationExtras();

            case 2:
                return owner.requireActivity().getDefaultViewModelProviderFactory();

            case 3:
                return owner.requireActivity().getViewModelStore();

            case 4:
                return owner.requireActivity().getDefaultViewModelCreationExtras();

            default:
                return owner.requireActivity().getDefaultViewModelProviderFactory();


        }

    }
}
