/*
 * Holds the views of one layout: a nested header binding, a hint text, a label and two buttons.
 * Several views are also reachable under the names a screen uses, and a() returns the root layout.
 * Each alias holds the same reference as its base field, so a change made through one name shows
 * through the other.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.button.PrimaryButton;
import com.honeywell.easyset.ui.textview.LightTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ButtonRowBinding implements a_2 {
    public final ConstraintLayout root;
    public final RelativeHeaderBinding header;
    public final LightTextview hint;
    
    public final MediumTextView label;
    public final PrimaryButton leftButton;
    public final PrimaryButton rightButton;

    @Override
    public final View a() {
        return root;
    }

    // The names the chart operation screen reads for the same views.
    public final LightTextview operationDetail;
    public final MediumTextView operationTitle;
    public final MediumTextView penTypeText;
    public final MediumTextView penTypeView;
    public final ConstraintLayout rootView;
    public final PrimaryButton secondaryBtn;
    public final PrimaryButton stopButton;
    public final PrimaryButton startStopBtn;
    public final PrimaryButton startButton;

    /**
     * hint doubles as operationDetail and label as three text names. leftButton doubles as
     * secondaryBtn and startButton, and rightButton as startStopBtn and stopButton.
     */
    public ButtonRowBinding(ConstraintLayout rootView, RelativeHeaderBinding header, LightTextview hint, MediumTextView label, PrimaryButton leftButton, PrimaryButton rightButton) {
        this.root = rootView;
        this.header = header;
        this.hint = hint;
        this.label = label;
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.operationDetail = hint;
        this.operationTitle = label;
        this.penTypeText = label;
        this.penTypeView = label;
        // This line reads the root field set above. Java rejects reading a blank final field by
        // simple name before it is assigned, so this line has to stay after that assignment.
        this.rootView = root;
        this.secondaryBtn = leftButton;
        this.startButton = leftButton;
        this.startStopBtn = rightButton;
        this.stopButton = rightButton;
    }

}
