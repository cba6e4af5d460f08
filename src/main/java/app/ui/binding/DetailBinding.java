/*
 * Holds the views of a detail block with a title, a details row, an action row and several bold
 * texts, and a() returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.textview.BoldTextview;

import v0.a_2;

public final class DetailBinding implements a_2 {
    public final ConstraintLayout root;
    public final BoldTextview title;
    public final ConstraintLayout detailsRow;
    public final BoldTextview valueLabel;
    public final BoldTextview valueText;
    public final ConstraintLayout actionRow;
    public final BoldTextview hintText;
    public final BoldTextview statusText;
    public final BoldTextview footnote;

    @Override
    public final View a() {
        return root;
    }

    // The part that expands and collapses.
    public final ConstraintLayout childLayout;

    /**
     * Each argument is stored under its own name. childLayout is the same object as detailsRow, so
     * anything done to one is seen through the other.
     */
    public DetailBinding(ConstraintLayout root, BoldTextview title, ConstraintLayout detailsRow, BoldTextview valueLabel, BoldTextview valueText, ConstraintLayout actionRow, BoldTextview hintText, BoldTextview statusText, BoldTextview footnote) {
        this.root = root;
        this.title = title;
        this.detailsRow = detailsRow;
        this.valueLabel = valueLabel;
        this.valueText = valueText;
        this.actionRow = actionRow;
        this.hintText = hintText;
        this.statusText = statusText;
        this.footnote = footnote;
        this.childLayout = detailsRow;
    }
}
