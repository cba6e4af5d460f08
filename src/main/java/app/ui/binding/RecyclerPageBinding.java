/*
 * Holds a root layout and a single RecyclerView, and a() returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import v0.a_2;

public final class RecyclerPageBinding implements a_2 {
    public final ConstraintLayout root;
    public final RecyclerView list;

    @Override
    public final View a() {
        return root;
    }

    public RecyclerPageBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

}
