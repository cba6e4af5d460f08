/*
 * Holds just a root layout and returns it from a().
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import v0.a_2;

public final class RootBinding implements a_2 {
    public final ConstraintLayout root;

    @Override
    public final View a() {
        return root;
    }

    public RootBinding(ConstraintLayout rootView) {
        this.root = rootView;
    }
}
