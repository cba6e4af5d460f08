/*
 * Holds the views of a screen with a title, two buttons, a list, a nested header and a footer
 * text. The buttons and footer are also exposed under the names the loop and pen screens read, and
 * a() returns the root layout.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ScreenBinding implements a_2 {
    public final ConstraintLayout root;
    public final BoldTextview title;
    public final PrimaryButton primaryButton;
    public final PrimaryButton secondaryButton;
    public final RecyclerView list;

    public final RelativeHeaderBinding header;
    public final MediumTextView footer;

    @Override
    public final View a() {
        return root;
    }

    // The names the loop and pen screens read.
    public final View anchorView;
    public final View detailView;
    public final View labelView;
    public final MediumTextView selectedText;

    /**
     * footer is both anchorView and selectedText. secondaryButton becomes detailView and
     * primaryButton becomes labelView, typed only as View.
     */
    public ScreenBinding(ConstraintLayout root, BoldTextview title, PrimaryButton primaryButton, PrimaryButton secondaryButton, RecyclerView list, RelativeHeaderBinding headerBinding, MediumTextView footer) {
        this.root = root;
        this.title = title;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.list = list;
        this.header = headerBinding;
        this.footer = footer;
        this.anchorView = footer;
        this.detailView = secondaryButton;
        this.labelView = primaryButton;
        this.selectedText = footer;
    }

}
