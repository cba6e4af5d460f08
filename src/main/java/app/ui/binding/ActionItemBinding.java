/*
 * Holds the views of the configuration-version screen, built by inflate or by bind on an existing
 * view. bind looks up five required children by id and fails with the name of the first one
 * missing; the constructor then stores each view under two field names, so deleteButton and
 * secondaryButton, downloadButton and primaryButton, deviceTypeView and firstOption, and
 * fileTypeView and secondOption refer to the same objects.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;
import androidx.viewbinding.ViewBindings;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.MediumTextView;

/** Views of the configuration-version (download) screen (layout fragment_config_version). */
public final class ActionItemBinding implements a_2 {
    public final ConstraintLayout root;
    public final PrimaryButton deleteButton;
    /**
     * Each alias is assigned the same instance as its partner in the constructor, so a change made
     * through either name affects the same widget.
     */
    public final PrimaryButton secondaryButton;
    public final MediumTextView deviceTypeView;
    public final MediumTextView firstOption;
    public final MediumTextView deviceView;
    public final PrimaryButton downloadButton;
    public final PrimaryButton primaryButton;
    public final MediumTextView fileTypeView;
    public final MediumTextView secondOption;

    public ActionItemBinding(ConstraintLayout root, PrimaryButton deleteButton, MediumTextView deviceTypeView, MediumTextView deviceView, PrimaryButton downloadButton, MediumTextView fileTypeView) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.secondaryButton = deleteButton;
        this.deviceTypeView = deviceTypeView;
        this.firstOption = deviceTypeView;
        this.deviceView = deviceView;
        this.downloadButton = downloadButton;
        this.primaryButton = downloadButton;
        this.fileTypeView = fileTypeView;
        this.secondOption = fileTypeView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static ActionItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then adding the view by hand gives the same tree as
        // attaching, while still returning the inflated root for bind.
        View root = inflater.inflate(R.layout.fragment_config_version, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActionItemBinding bind(View rootView) {
        // id always holds the id looked up last, so the exception below names the first view that
        // was not found rather than the last one in the list.
        int id;
        id = R.id.config_version_delete;
        PrimaryButton deleteButton = ViewBindings.findChildViewById(rootView, id);
        if (deleteButton != null) {
            id = R.id.config_version_device_type;
            MediumTextView deviceTypeView = ViewBindings.findChildViewById(rootView, id);
            if (deviceTypeView != null) {
                id = R.id.config_version_device;
                MediumTextView deviceView = ViewBindings.findChildViewById(rootView, id);
                if (deviceView != null) {
                    id = R.id.config_version_download;
                    PrimaryButton downloadButton = ViewBindings.findChildViewById(rootView, id);
                    if (downloadButton != null) {
                        id = R.id.config_version_file_type;
                        MediumTextView fileTypeView = ViewBindings.findChildViewById(rootView, id);
                        if (fileTypeView != null) {
                            // The root is cast to ConstraintLayout, so a layout whose top view is
                            // another type fails here with a ClassCastException.
                            return new ActionItemBinding((ConstraintLayout) rootView, deleteButton, deviceTypeView, deviceView, downloadButton, fileTypeView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
