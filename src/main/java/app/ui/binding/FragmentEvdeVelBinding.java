/*
 * Stores the already-found views of the offline configuration tab: three buttons, three text views
 * and the root that getRoot returns. It does no lookups or casts itself, so correctness rests on
 * the caller passing the views in constructor order.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.MediumTextView;

/** Views of the offline configuration tab (layout fragment_offline_config), built by app.evdevel.BindingInflaterFunction. */
public final class FragmentEvdeVelBinding implements a_2 {
    public final ConstraintLayout root;
    public final PrimaryButton exportButton;
    public final PrimaryButton importButton;
    public final PrimaryButton openButton;
    public final MediumTextView fileDropdown;
    public final MediumTextView modelDropdown;
    public final MediumTextView typeDropdown;

    /**
     * Three PrimaryButton parameters come first, then three MediumTextView ones; swapping two of
     * the same type compiles but binds the wrong view.
     */
    public FragmentEvdeVelBinding(ConstraintLayout root, PrimaryButton exportButton, PrimaryButton importButton, PrimaryButton openButton, MediumTextView fileDropdown, MediumTextView modelDropdown, MediumTextView typeDropdown) {
        this.root = root;
        this.exportButton = exportButton;
        this.importButton = importButton;
        this.openButton = openButton;
        this.fileDropdown = fileDropdown;
        this.modelDropdown = modelDropdown;
        this.typeDropdown = typeDropdown;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
