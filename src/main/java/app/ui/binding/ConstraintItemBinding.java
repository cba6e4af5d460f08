package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import l.Z_2;
import v0.a_2;

/**
 * type is stored, but a() returns root for every value.
 */
public final class ConstraintItemBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    public final View content;
    /**
     * Typed Z_2, the same base class LineHeightTextView extends.
     */
    public final Z_2 label;
    public final Object extra;

    @Override
    public final View a() {
        switch (type) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public ConstraintItemBinding(ConstraintLayout root, View content, Z_2 label, Object extra, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.label = label;
        this.extra = extra;
    }
}
