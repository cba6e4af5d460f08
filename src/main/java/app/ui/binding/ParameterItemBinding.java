/*
 * Stores the views of one parameter row. Three views are each published under two field names that
 * always point at one object, so the constructor takes eleven views and fills fourteen fields.
 * getRoot returns the row's root layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.honeywell.easyset.ui.edittext.BoldEditText;
import com.honeywell.easyset.ui.textview.MediumTextView;

/** Views of one parameter row (layout item_parameter), built by ParameterListAdapter. */
public final class ParameterItemBinding implements a_2 {
    public final ConstraintLayout root;
    public final AppCompatImageView expandIcon;
    public final ConstraintLayout childLayout;
    public final MediumTextView optionText;
    /**
     * Same view as optionText.
     */
    public final MediumTextView dropdownTv;
    public final MediumTextView summaryText;
    /**
     * Same view as summaryText, not valueText; the two value-named fields refer to different
     * views.
     */
    public final MediumTextView valueTv;
    public final LinearLayout headerLayout;
    public final MediumTextView valueText;
    public final BoldEditText valueEdit;
    /**
     * Same EditText as valueEdit, so text read through one name reflects edits made through the
     * other.
     */
    public final BoldEditText newValueEt;
    public final MediumTextView rangeText;
    public final MediumTextView titleText;
    public final MediumTextView unitText;

    public ParameterItemBinding(ConstraintLayout root, AppCompatImageView expandIcon, ConstraintLayout childLayout, MediumTextView optionText, MediumTextView summaryText, LinearLayout headerLayout, MediumTextView valueText, BoldEditText valueEdit, MediumTextView rangeText, MediumTextView titleText, MediumTextView unitText) {
        this.root = root;
        this.expandIcon = expandIcon;
        this.childLayout = childLayout;
        this.optionText = optionText;
        this.dropdownTv = optionText;
        this.summaryText = summaryText;
        this.valueTv = summaryText;
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.valueEdit = valueEdit;
        this.newValueEt = valueEdit;
        this.rangeText = rangeText;
        this.titleText = titleText;
        this.unitText = unitText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
