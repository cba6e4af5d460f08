package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.widget.AppCompatTextView;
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
     * Typed AppCompatTextView, the same base class LineHeightTextView extends.
     */
    public final AppCompatTextView label;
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

    // The three texts of a choice row: content, label and extra.
    public final View firstView;
    public final View secondView;
    public final View thirdView;

    public ConstraintItemBinding(ConstraintLayout root, View content, AppCompatTextView label, Object extra, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.label = label;
        this.extra = extra;
        this.firstView = content;
        this.secondView = label;
        this.thirdView = extra instanceof View ? (View) extra : null;
    }
}
