package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

/**
 * Holds one page's views, all final and set once; a() returns the ConstraintLayout root.
 */
public final class ListPageBinding  implements a_2 {
    public final ConstraintLayout root;
    /**
     * Nested header binding; the header's views are reached through its own fields.
     */
    public final RelativeHeaderBinding header;
    public final BoldTextview title;
    public final MediumTextView subtitle;
    public final RecyclerView list;
    public final MediumTextView footer;
    public final PrimaryButton primaryButton;
    public final PrimaryButton secondaryButton;
    public final MediumTextView emptyText;
    public final ImageView icon;

    @Override
    public final View a() {
        return root;
    }

    /**
     * Arguments are positional; the two PrimaryButton and several MediumTextView parameters sit
     * side by side, so swapping them still compiles.
     */
    public ListPageBinding(ConstraintLayout rootView, RelativeHeaderBinding header, BoldTextview title, MediumTextView subtitle, RecyclerView list, MediumTextView footer, PrimaryButton primaryButton, PrimaryButton secondaryButton, MediumTextView emptyText, ImageView icon) {
        this.root = rootView;
        this.header = header;
        this.title = title;
        this.subtitle = subtitle;
        this.list = list;
        this.footer = footer;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.emptyText = emptyText;
        this.icon = icon;
    }
}
