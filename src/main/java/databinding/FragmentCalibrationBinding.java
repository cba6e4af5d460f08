/*
 * Holds the calibration layout's views, and getRoot returns the root. The constructor makes four
 * pairs of fields share one view each: label is channelText, toolbar is header, spanButton is
 * factoryPanel and zeroButton is fieldPanel. Either name of a pair reaches the same object.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import app.ui.binding.RelativeHeaderBinding;

/** Views of the calibration screen (layout fragment_calibration), built by CalibrationBindingInflater; toolbar, label, spanButton and zeroButton are the names CalibrationFragment reads. */
public final class FragmentCalibrationBinding implements a_2 {
    public final ConstraintLayout root;
    public final MediumTextView channelText;
    public final MediumTextView label;
    public final ImageView detailPanel;
    public final MediumTextView valueText;
    public final MediumTextView modeView;
    public final RelativeHeaderBinding header;
    public final RelativeHeaderBinding toolbar;
    public final PrimaryButton factoryPanel;
    public final PrimaryButton spanButton;
    public final PrimaryButton fieldPanel;
    public final PrimaryButton zeroButton;
    public final BoldTextview messageText;

    /**
     * Nine views come in; the four alias fields are assigned from them, not passed separately.
     */
    public FragmentCalibrationBinding(ConstraintLayout root, MediumTextView channelText, ImageView detailPanel, MediumTextView valueText, MediumTextView modeView, RelativeHeaderBinding header, PrimaryButton factoryPanel, PrimaryButton fieldPanel, BoldTextview messageText) {
        this.root = root;
        this.channelText = channelText;
        // Same object as channelText, so a change made through either name shows in the one view
        // both hold.
        this.label = channelText;
        this.detailPanel = detailPanel;
        this.valueText = valueText;
        this.modeView = modeView;
        this.header = header;
        this.toolbar = header;
        this.factoryPanel = factoryPanel;
        // spanButton and factoryPanel are one button, so a click listener set through one name
        // replaces the listener set through the other.
        this.spanButton = factoryPanel;
        this.fieldPanel = fieldPanel;
        this.zeroButton = fieldPanel;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
