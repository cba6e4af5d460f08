package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds only the root; a() returns it.
 */
public final class RootBinding implements ViewBinding {
    public final ConstraintLayout root;

    @Override
    public final View getRoot() {
        return root;
    }

    public RootBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }
}
