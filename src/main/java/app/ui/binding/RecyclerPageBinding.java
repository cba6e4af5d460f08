package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the root and one list; a() returns root.
 */
public final class RecyclerPageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView list;

    @Override
    public final View getRoot() {
        return root;
    }

    public RecyclerPageBinding(ConstraintLayout root, RecyclerView list) {
        this.root = root;
        this.list = list;
    }

}
