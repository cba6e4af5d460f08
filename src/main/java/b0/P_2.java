package b0;

import androidx.fragment.app.FragmentManager;

/**
 * The shrunk name under which the activities hold their FragmentManager (from {@code g.i.n()}),
 * to start a {@link a_2} on it.
 */
public final class P_2 {

    public final FragmentManager a;

    public P_2(FragmentManager manager) {
        this.a = manager;
    }
}
