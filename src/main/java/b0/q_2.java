/*
 * Maps single-letter names onto the androidx DialogFragment, which does the actual work.
 * onCreateView calls E and onStart calls O, so subclasses override those rather than the framework
 * methods.
 */
package b0;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/** DialogFragment under its shrunk name: each shrunk member hands on to the real one. */
public class q_2 extends DialogFragment {
    /** The fragment's dialog, once created. */
    public Dialog j0;

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // j0 takes whatever getDialog returns once the framework's inflater step has run, and
        // stays null if no dialog exists yet.
        j0 = getDialog();
        return inflater;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return E(inflater, container, savedInstanceState);
    }

    /** onCreateView under its shrunk name. */
    public View E(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // O runs only after the framework's onStart has finished.
        O();
    }

    /** onStart's own part under its shrunk name. */
    public void O() {
    }

    public final void b0(boolean allowStateLoss, boolean fromOnDismiss) {
        // dismissAllowingStateLoss still works after the fragment's state has been saved, where a
        // plain dismiss would throw; fromOnDismiss is not read.
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public final void e0(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    public final boolean z() {
        return isAdded();
    }

    public final Resources r() {
        return getResources();
    }

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, and r can
     * fail the same way through getResources.
     */
    public final FragmentActivity U() {
        return requireActivity();
    }
}
