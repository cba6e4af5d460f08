package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

/**
 * Holds the views of one progress layout, all final and set once.
 */
public final class ProgressBinding implements a_2 {
    public final ScrollView root;

    public final PrimaryButton cancelButton;
    public final MediumTextView message;
    
    public final BoldTextview title;
    public final PrimaryButton actionButton;
    /**
     * Nested header binding with its own views.
     */
    public final RelativeHeaderBinding header;
    public final MediumTextView percentText;
    public final MediumTextView statusText;
    public final SimpleRoundProgress progress;

    @Override
    public final View a() {
        // root is a ScrollView, so this returns the scrolling container.
        return root;
    }

    /**
     * The two PrimaryButton parameters take cancel first and action second; swapping them still
     * compiles.
     */
    public ProgressBinding(ScrollView root, PrimaryButton cancelButton, MediumTextView message, BoldTextview title, PrimaryButton actionButton, RelativeHeaderBinding header, MediumTextView percentText, MediumTextView statusText, SimpleRoundProgress progress) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.message = message;
        this.title = title;
        this.actionButton = actionButton;
        this.header = header;
        this.percentText = percentText;
        this.statusText = statusText;
        this.progress = progress;
    }
}
