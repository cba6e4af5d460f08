/*
 * Stores the upload configuration fragment's views: a ScrollView root, start, save and stop
 * buttons, and a progress text and bar; getRoot returns the root. The constructor takes the views
 * in field order and does no lookup or check, so the three PrimaryButton parameters can be swapped
 * without a compile error.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import v0.a_2;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;

/** Views of the upload configuration fragment (layout 2131492950), built by FragmentUploadConfigBindingInflater. */
public final class FragmentUploadConfigBinding implements a_2 {
    public final ScrollView root;
    public final PrimaryButton startButton;
    public final BoldTextview progressText;
    public final SimpleRoundProgress progressBar;
    public final PrimaryButton saveButton;
    public final PrimaryButton stopButton;

    public FragmentUploadConfigBinding(ScrollView root, PrimaryButton startButton, BoldTextview progressText, SimpleRoundProgress progressBar, PrimaryButton saveButton, PrimaryButton stopButton) {
        this.root = root;
        this.startButton = startButton;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.saveButton = saveButton;
        this.stopButton = stopButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
