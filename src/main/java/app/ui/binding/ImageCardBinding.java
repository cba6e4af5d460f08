/*
 * Holds the views of a card with a title, an image, a subtitle, a caption, a nested header, two
 * buttons and a footer. a() returns the root layout, and there are no aliases or lookups here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ImageCardBinding implements a_2 {
    public final ConstraintLayout root;
    public final MediumTextView title;
    public final ImageView image;
    public final MediumTextView subtitle;
    public final MediumTextView caption;
    public final RelativeHeaderBinding header;
    public final PrimaryButton primaryButton;
    public final PrimaryButton secondaryButton;
    public final BoldTextview footer;

    @Override
    public final View a() {
        return root;
    }

    /**
     * Each argument is stored under the field of the same name, and nothing is checked for null.
     */
    public ImageCardBinding(ConstraintLayout root, MediumTextView title, ImageView image, MediumTextView subtitle, MediumTextView caption, RelativeHeaderBinding header, PrimaryButton primaryButton, PrimaryButton secondaryButton, BoldTextview footer) {
        this.root = root;
        this.title = title;
        this.image = image;
        this.subtitle = subtitle;
        this.caption = caption;
        this.header = header;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.footer = footer;
    }
 
    
}
