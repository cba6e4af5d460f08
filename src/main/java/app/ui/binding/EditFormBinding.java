/*
 * Inflates and binds the sign-up layout: an icon, three bold edit texts, a section layout, two
 * buttons and a nested header. inflate creates the view tree and bind finds each required child by
 * id, failing on the first one that is missing. The constructor stores each view once and again
 * under the names the password screen reads.
 */
package app.ui.binding;

import com.honeywell.easyset.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.edittext.BoldEditText;

import v0.a_2;

public final class EditFormBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView icon;
    public final BoldEditText inputOne;
    public final BoldEditText inputTwo;
    public final BoldEditText inputThree;
    public final ConstraintLayout formRow;
    public final PrimaryButton primaryButton;
    public final PrimaryButton secondaryButton;
    public final RelativeHeaderBinding header;

    @Override
    public final View a() {
        return root;
    }

    // The names the password screen reads.
    public final RelativeHeaderBinding toolbar;
    public final BoldEditText verifyInput;
    public final BoldEditText newPasswordInput;
    public final BoldEditText confirmPasswordInput;
    public final ConstraintLayout verifySection;
    public final PrimaryButton submitButton;
    public final PrimaryButton verifyButton;

    /**
     * The footer argument becomes icon, editText2 and editText3 become inputTwo and inputThree,
     * and linearLayout becomes formRow.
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
        // These aliases read fields assigned just above, and Java rejects reading a blank final
        // field by simple name before its assignment, so they must stay below it. The submit
        // button is the primary button and the verify button is the secondary one.
        this.toolbar = header;
        this.verifyInput = inputOne;
        this.newPasswordInput = inputTwo;
        this.confirmPasswordInput = inputThree;
        this.verifySection = formRow;
        this.submitButton = primaryButton;
        this.verifyButton = secondaryButton;
    }

    /**
     * The layout is inflated with attachToParent false and only then added by hand, so parent can
     * still supply layout params. parent may be null only when attachToParent is false, because
     * addView is called on it otherwise.
     */
    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each child is looked up only after the previous one was found, and id always holds the last
     * id tried. For example, if sign_up_new_password is absent, the lookups stop there and the
     * exception names that id.
     */
    public static EditFormBinding bind(View rootView) {
        int id;
        id = R.id.sign_up_icon;
        ImageView icon = ViewBindings.findChildViewById(rootView, id);
        if (icon != null) {
            id = R.id.sign_up_verify_input;
            BoldEditText verifyInput = ViewBindings.findChildViewById(rootView, id);
            if (verifyInput != null) {
                id = R.id.sign_up_new_password;
                BoldEditText newPassword = ViewBindings.findChildViewById(rootView, id);
                if (newPassword != null) {
                    id = R.id.sign_up_confirm_password;
                    BoldEditText confirmPassword = ViewBindings.findChildViewById(rootView, id);
                    if (confirmPassword != null) {
                        id = R.id.sign_up_verify_section;
                        ConstraintLayout verifySection = ViewBindings.findChildViewById(rootView, id);
                        if (verifySection != null) {
                            id = R.id.sign_up_submit;
                            PrimaryButton submit = ViewBindings.findChildViewById(rootView, id);
                            if (submit != null) {
                                id = R.id.sign_up_verify_button;
                                PrimaryButton verify = ViewBindings.findChildViewById(rootView, id);
                                if (verify != null) {
                                    id = R.id.sign_up_header;
                                    View headerView = ViewBindings.findChildViewById(rootView, id);
                                    if (headerView != null) {
                                        // The header's own children are found by
                                        // RelativeHeaderBinding.bind, which throws if any of them
                                        // is missing.
                                        RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
                                        // rootView must be a ConstraintLayout, or this cast throws
                                        // ClassCastException.
                                        return new EditFormBinding((ConstraintLayout) rootView, icon, verifyInput, newPassword, confirmPassword, verifySection, submit, verify, header);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
