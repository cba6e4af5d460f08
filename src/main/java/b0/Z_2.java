package b0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

/**
 * The shrunk name of the fragment's view LifecycleOwner (Fragment.getViewLifecycleOwner()), which
 * the screens pass to LiveData.observe; it hands on the fragment view's lifecycle.
 */
public final class Z_2 implements LifecycleOwner {
    public final LifecycleOwner owner;

    public Z_2(LifecycleOwner owner) {
        this.owner = owner;
    }

    @Override
    public Lifecycle getLifecycle() {
        return owner.getLifecycle();
    }
}
