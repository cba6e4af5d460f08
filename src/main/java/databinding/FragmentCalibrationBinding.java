package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import app.ui.binding.RelativeHeaderBinding;

/** Views of the calibration screen (layout fragment_calibration), built by CalibrationBindingInflater. */
public final class FragmentCalibrationBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final MediumTextView channelText;
    public final ImageView detailPanel;
    public final MediumTextView valueText;
    public final MediumTextView modeView;
    public final RelativeHeaderBinding header;
    public final PrimaryButton factoryPanel;
    public final PrimaryButton fieldPanel;
    public final BoldTextview messageText;

    public FragmentCalibrationBinding(ConstraintLayout root, MediumTextView channelText, ImageView detailPanel, MediumTextView valueText, MediumTextView modeView, RelativeHeaderBinding header, PrimaryButton factoryPanel, PrimaryButton fieldPanel, BoldTextview messageText) {
        this.root = root;
        this.channelText = channelText;
        this.detailPanel = detailPanel;
        this.valueText = valueText;
        this.modeView = modeView;
        this.header = header;
        this.factoryPanel = factoryPanel;
        this.fieldPanel = fieldPanel;
        this.messageText = messageText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
