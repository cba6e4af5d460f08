package b0;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

/**
 * The shrunk name of androidx's BackStackRecord (a FragmentTransaction) the activities build:
 * {@code i} is replace, {@code f} and {@code d} commit it.
 */
public final class a_2 {

    public final FragmentTransaction a;

    public a_2(P_2 manager) {
        this.a = manager.a.beginTransaction();
    }

    public final void i(int containerViewId, Fragment fragment, String tag) {
        a.replace(containerViewId, fragment, tag);
    }

    public final int f() {
        return a.commit();
    }

    public final int d() {
        return a.commit();
    }
}
