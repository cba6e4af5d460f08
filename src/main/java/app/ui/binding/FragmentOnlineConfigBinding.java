/*
 * Stores the online configuration tab's views under a ScrollView root. Two buttons can each be
 * reached under two field names, so code using either name acts on the same view object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import v0.a_2;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.progressbar.SimpleRoundProgress;
import com.honeywell.easyset.ui.textview.BoldTextview;

/** Views of the online configuration tab (layout fragment_online_config), built by OnlineConfigBindingInflater. */
public final class FragmentOnlineConfigBinding implements a_2 {
    public final ScrollView root;
    public final PrimaryButton stopButton;
    public final PrimaryButton secondaryButton;
    public final BoldTextview progressText;
    public final SimpleRoundProgress progressBar;
    public final PrimaryButton startButton;
    public final PrimaryButton primaryButton;

    public FragmentOnlineConfigBinding(ScrollView root, PrimaryButton stopButton, BoldTextview progressText, SimpleRoundProgress progressBar, PrimaryButton startButton) {
        this.root = root;
        this.stopButton = stopButton;
        // secondaryButton is set from the same argument as stopButton, and primaryButton from
        // startButton, so five distinct views stand behind seven fields.
        this.secondaryButton = stopButton;
        this.progressText = progressText;
        this.progressBar = progressBar;
        this.startButton = startButton;
        this.primaryButton = startButton;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
