/*
 * Opens one FragmentTransaction on the given manager at construction; i queues a replace into it
 * and d commits it, so i must come before d on the same instance.
 */
package fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/** A fragment transaction under its shrunk names: i() = replace, d() = commit. */
public final class BackStackRecord {
    public final FragmentTransaction transaction;

    public BackStackRecord(FragmentManager manager) {
        this.transaction = manager.beginTransaction();
    }

    public final void i(int containerId, Fragment fragment, String tag) {
        transaction.replace(containerId, fragment, tag);
    }

    public final int d() {
        return transaction.commit();
    }
}
