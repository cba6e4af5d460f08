/*
 * Inflates and binds the firmware upgrade layout, whose root is a ScrollView. bind finds eight
 * required children, one of them the nested header, in a fixed order and stops at the first one
 * that is missing. The constructor stores the views and exposes the header, progress bar and
 * percent text under second names.
 */
package app.ui.binding;

import com.honeywell.easyset.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ProgressBinding implements a_2 {
    public final ScrollView root;

    public final PrimaryButton cancelButton;
    public final MediumTextView message;
    
    public final BoldTextview title;
    public final PrimaryButton actionButton;
    public final RelativeHeaderBinding header;
    public final MediumTextView percentText;
    public final MediumTextView statusText;
    public final SimpleRoundProgress progress;

    @Override
    public final View a() {
        return root;
    }

    // The names the firmware upgrade steps read.
    public final RelativeHeaderBinding panel;
    public final SimpleRoundProgress progressBar;
    public final MediumTextView progressText;

    /**
     * panel is the same object as header, progressBar the same as progress, and progressText the
     * same as percentText.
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
        this.panel = header;
        this.progressBar = progress;
        this.progressText = percentText;
    }

    /**
     * The layout is inflated with attachToParent false and added by hand afterwards. parent must
     * be non-null when attachToParent is true.
     */
    public static ProgressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_firmware_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The lookups go in this order: cancel, message, title, action, header, percent, status,
     * progress. id holds the last id tried, so if upgrade_status is missing the exception names
     * it, even when upgrade_progress is missing as well.
     */
    public static ProgressBinding bind(View rootView) {
        int id;
        id = R.id.upgrade_cancel;
        PrimaryButton cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = R.id.upgrade_message;
            MediumTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message != null) {
                id = R.id.upgrade_title;
                BoldTextview title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    id = R.id.upgrade_action;
                    PrimaryButton actionButton = ViewBindings.findChildViewById(rootView, id);
                    if (actionButton != null) {
                        id = R.id.upgrade_header;
                        View headerView = ViewBindings.findChildViewById(rootView, id);
                        if (headerView != null) {
                            // The header's children are checked here by
                            // RelativeHeaderBinding.bind, before the percent, status and progress
                            // lookups run.
                            RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
                            id = R.id.upgrade_percent;
                            MediumTextView percentText = ViewBindings.findChildViewById(rootView, id);
                            if (percentText != null) {
                                id = R.id.upgrade_status;
                                MediumTextView statusText = ViewBindings.findChildViewById(rootView, id);
                                if (statusText != null) {
                                    id = R.id.upgrade_progress;
                                    SimpleRoundProgress progress = ViewBindings.findChildViewById(rootView, id);
                                    if (progress != null) {
                                        // rootView must be a ScrollView, or this cast throws
                                        // ClassCastException.
                                        return new ProgressBinding((ScrollView) rootView, cancelButton, message, title, actionButton, header, percentText, statusText, progress);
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
