/*
 * Holds the pen alignment screen's views twice. The constructor passes every argument to the
 * ProfileBinding superclass in the same order, then stores the same references in its own fields.
 * Code typed as either class therefore reaches the same view objects. getRoot returns this class's
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.MediumTextView;

/** Views of the pen alignment screen (layout fragment_penalignment), built by PenAlignmentBindingFactory. */
/** The pen alignment layout; the screen's listeners read it as ProfileBinding (same views, same order). */
public final class FragmentPenalignmentBinding extends ProfileBinding {
    public final ConstraintLayout root;
    public final ImageView alignmentArrow;
    public final ImageView penArrow;
    /**
     * A nested binding for the included header layout, not a single view.
     */
    public final RelativeHeaderBinding header;
    public final ImageView statusIcon;
    public final MediumTextView alignmentSelector;
    public final PrimaryButton actionButton;
    public final PrimaryButton secondaryButton;
    public final MediumTextView penSelector;
    public final MediumTextView statusText;

    public FragmentPenalignmentBinding(ConstraintLayout root, ImageView alignmentArrow, ImageView penArrow, RelativeHeaderBinding header, ImageView statusIcon, MediumTextView alignmentSelector, PrimaryButton actionButton, PrimaryButton secondaryButton, MediumTextView penSelector, MediumTextView statusText) {
        // The superclass receives the arguments in exactly this order; reordering them here or in
        // ProfileBinding's constructor would point the two sets of fields at different views.
        super(root, alignmentArrow, penArrow, header, statusIcon, alignmentSelector, actionButton, secondaryButton, penSelector, statusText);
        this.root = root;
        this.alignmentArrow = alignmentArrow;
        this.penArrow = penArrow;
        this.header = header;
        this.statusIcon = statusIcon;
        this.alignmentSelector = alignmentSelector;
        this.actionButton = actionButton;
        this.secondaryButton = secondaryButton;
        this.penSelector = penSelector;
        this.statusText = statusText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
