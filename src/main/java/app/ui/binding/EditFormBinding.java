package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;

import v0.a_2;

/**
 * Holds one form's views, all final and set once; a() returns root.
 */
public final class EditFormBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final BoldEditText inputOne;
    public final BoldEditText inputTwo;
    public final BoldEditText inputThree;
    public final ConstraintLayout formRow;
    public final PrimaryButton primaryButton;
    public final PrimaryButton secondaryButton;
    /**
     * Nested header binding with its own views.
     */
    public final RelativeHeaderBinding header;

    @Override
    public final View a() {
        return root;
    }

    /**
     * Parameter names differ from the fields: footer fills icon, editText2 and editText3 fill
     * inputTwo and inputThree, and linearLayout fills formRow.
     */
    public EditFormBinding(ConstraintLayout root, ImageView footer, BoldEditText inputOne, BoldEditText editText2, BoldEditText editText3, ConstraintLayout linearLayout, PrimaryButton primaryButton, PrimaryButton secondaryButton, RelativeHeaderBinding headerBinding) {
        this.root = root;
        this.icon = footer;
        this.inputOne = inputOne;
        this.inputTwo = editText2;
        this.inputThree = editText3;
        this.formRow = linearLayout;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.header = headerBinding;
    }
}
