/*
 * Holds the views of a profile layout with two images, a nested header, a status icon, three texts
 * and two buttons. Some of them are also exposed under pen-alignment names, and a() returns the
 * root layout. Unlike the other bindings here, the class is not final.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public class ProfileBinding implements a_2 {
    public final ConstraintLayout root;
    public final ImageView avatar;
    public final ImageView cover;

    public final RelativeHeaderBinding header; 
    public final ImageView statusIcon;

    public final MediumTextView nameText;
    public final PrimaryButton editButton;
    public final PrimaryButton logoutButton;
    public final MediumTextView emailText;
    public final MediumTextView phoneText; 
    
    @Override
    public final View a() {
        return root;
    }
    
    // The names the pen alignment screen reads.
    /** The pen alignment screen's names (FragmentPenalignmentBinding passes its views in this order). */
    public final MediumTextView penTypeText;
    public final MediumTextView alignTypeText;
    public final View penUpButton;
    public final View penDownButton;

    /**
     * Each argument is stored under its own name. emailText also becomes penTypeText and nameText
     * becomes alignTypeText. cover becomes penUpButton and avatar becomes penDownButton, so the
     * pen buttons are image views typed only as View.
     */
    public ProfileBinding(ConstraintLayout root, ImageView avatar, ImageView cover, RelativeHeaderBinding header, ImageView statusIcon, MediumTextView nameText, PrimaryButton editButton, PrimaryButton logoutButton, MediumTextView emailText, MediumTextView phoneText) {
        this.root = root;
        this.avatar = avatar;
        this.cover = cover;
        this.header = header;
        this.statusIcon = statusIcon;
        this.nameText = nameText;
        this.editButton = editButton;
        this.logoutButton = logoutButton;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.penTypeText = emailText;
        this.alignTypeText = nameText;
        this.penUpButton = cover;
        this.penDownButton = avatar;
    }
}
