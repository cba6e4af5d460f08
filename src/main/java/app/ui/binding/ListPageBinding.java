/*
 * Inflates and binds the edit-configuration layout. bind finds nine required children in a fixed
 * order, and the constructor stores them and exposes most of them again under the screen's names.
 * It also derives two container views from the parents of the list and the save button. a()
 * returns the root layout.
 */
package app.ui.binding;

import com.honeywell.easyset.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ListPageBinding  implements a_2 {
    public final ConstraintLayout root;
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

    // The names the edit-configuration screen reads.
    public final MediumTextView deviceModel;
    public final MediumTextView deviceModelText;
    public final MediumTextView firstLabel;
    public final MediumTextView valueLabel;
    public final RecyclerView recyclerView;
    public final ImageView progressView;
    public final BoldTextview titleText;
    public final PrimaryButton saveButton;
    public final PrimaryButton applyButton;
    public final View configContainer;
    public final View saveContainer;
    public final RelativeHeaderBinding statusHolder;

    /**
     * Arguments from bind arrive as follows: subtitle is the device-model text, footer the first
     * label, primaryButton the apply button, secondaryButton the save button, emptyText the value
     * label and icon the progress image.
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
        this.deviceModel = subtitle;
        this.deviceModelText = subtitle;
        this.firstLabel = footer;
        this.valueLabel = emptyText;
        this.recyclerView = list;
        this.progressView = icon;
        this.titleText = title;
        this.saveButton = secondaryButton;
        this.applyButton = primaryButton;
        // Both parents are read once, at construction, and are not updated if the views are moved
        // later. Each parent must be a View, or the cast throws ClassCastException.
        this.configContainer = (View) list.getParent();
        this.saveContainer = (View) secondaryButton.getParent();
        this.statusHolder = header;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ListPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added to it by hand after
     * inflation.
     */
    public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_edit_config, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups go in this order: header, title, device model, list, first label, apply, save,
     * value label, progress. Each lookup happens only if the one before succeeded, so the
     * exception names the first missing id; for example, a layout lacking edit_config_save fails
     * there even if edit_config_progress is also missing.
     */
    public static ListPageBinding bind(View rootView) {
        int id;
        id = R.id.edit_config_header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
            id = R.id.edit_config_title;
            BoldTextview title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.edit_config_device_model;
                MediumTextView subtitle = ViewBindings.findChildViewById(rootView, id);
                if (subtitle != null) {
                    id = R.id.edit_config_list;
                    RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                    if (list != null) {
                        id = R.id.edit_config_first_label;
                        MediumTextView footer = ViewBindings.findChildViewById(rootView, id);
                        if (footer != null) {
                            id = R.id.edit_config_apply;
                            PrimaryButton primaryButton = ViewBindings.findChildViewById(rootView, id);
                            if (primaryButton != null) {
                                id = R.id.edit_config_save;
                                PrimaryButton secondaryButton = ViewBindings.findChildViewById(rootView, id);
                                if (secondaryButton != null) {
                                    id = R.id.edit_config_value_label;
                                    MediumTextView emptyText = ViewBindings.findChildViewById(rootView, id);
                                    if (emptyText != null) {
                                        id = R.id.edit_config_progress;
                                        ImageView icon = ViewBindings.findChildViewById(rootView, id);
                                        if (icon != null) {
                                            // rootView must be a ConstraintLayout, or this cast
                                            // throws ClassCastException.
                                            return new ListPageBinding((ConstraintLayout) rootView, header, title, subtitle, list, footer, primaryButton, secondaryButton, emptyText, icon);
                                        }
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
