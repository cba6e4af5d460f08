package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import v0.a_2;

public final class PanelBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    /**
     * Untyped; callers must cast it to the view they expect.
     */
    public final Object extra;
    // extra under the names the row binders read (GroupListAdapter: label, ItemAdapter: firstView)
    public final Object label;
    public final Object firstView;

    public PanelBinding(ConstraintLayout root, Object extra, int type) {
        this.type = type;
        this.root = root;
        this.extra = extra;
        this.label = extra;
        this.firstView = extra;
    }

    @Override
    public final View a() {
        // Every type returns root; type is only stored.
        switch (type) {
            case 0:
                return root;
            case 1:
                return root;
            case 2:
                return root;
            default:
                return root;
        }
    }
}
