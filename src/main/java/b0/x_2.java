/*
 * Gives the Fragment short-named final methods, each calling one androidx Fragment method and
 * returning its result, some wrapped in a new object built around that result. The class keeps no
 * state of its own, so each call reflects the fragment's state at that moment.
 */
package b0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** Fragment under its shrunk name: each shrunk member hands on to the real one. */
public class x_2 extends Fragment {
    /**
     * Throws IllegalStateException when the fragment has no context, unlike o(), which returns
     * null then.
     */
    public final Context V() {
        return requireContext();
    }

    public final FragmentActivity U() {
        return requireActivity();
    }

    public final String s(int resId) {
        return getString(resId);
    }

    public final Resources r() {
        return getResources();
    }

    public final g.i m() {
        // Null while detached; a host activity that is not a g.i makes the cast throw
        // ClassCastException.
        return (g.i) getActivity();
    }

    public final FragmentManager q() {
        return getParentFragmentManager();
    }

    public final void a0(Intent intent) {
        startActivity(intent);
    }

    public final boolean z() {
        return isAdded();
    }

    /** getContext */
    public final Context o() {
        return getContext();
    }

    /** getViewModelStore */
    public final androidx.lifecycle.X_2 d() {
        return new androidx.lifecycle.X_2(getViewModelStore());
    }

    /** getDefaultViewModelProviderFactory */
    public final androidx.lifecycle.V_2 i() {
        return new androidx.lifecycle.V_2(getDefaultViewModelProviderFactory());
    }

    /** getDefaultViewModelCreationExtras */
    public final e0.d_2 a() {
        return new e0.d_2(getDefaultViewModelCreationExtras());
    }

    /** getViewLifecycleOwner */
    public final Z_2 t() {
        return new Z_2(getViewLifecycleOwner());
    }
}
