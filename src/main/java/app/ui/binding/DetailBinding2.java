/*
 * Holds the already-found views of one inflated dashboard layout as public final fields, so
 * callers reach each view without a lookup of their own. The constructor only stores the
 * references it is handed. Nothing here finds, checks or casts views, so the caller must pass them
 * in the constructor's parameter order; swapping two arguments of the same type compiles but wires
 * the wrong view. getRoot hands back the root layout, which contains all the others.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

/**
 * Views of the DRC dashboard (layout fragment_dashboard_drc), built by DrcDashboardInflater in its
 * lookup order: pen 1 on the first, pen 2 on the second value texts and icons.
 */
public final class DetailBinding2 implements a_2 {
    /**
     * Top-level layout; every other field is a view inside it, and getRoot returns it.
     */
    public final ConstraintLayout root;
    public final ImageView typeIcon;
    public final BoldTextview titleText;
    public final BoldTextview headerText;
    /**
     * These four pen fields (indicator, alert icon, value text, status icon) mirror the four
     * second-pen fields below, one group per pen.
     */
    public final ImageView firstIndicator;
    public final ImageView firstAlertIcon;
    public final BoldTextview firstValueText;
    public final ImageView firstStatusIcon;
    public final BoldTextview infoText;
    public final ImageView secondIndicator;
    public final ImageView secondAlertIcon;
    public final BoldTextview secondValueText;
    public final ImageView secondStatusIcon;
    public final BoldTextview firstExtraText;
    public final BoldTextview leftText;
    public final BoldTextview subtitleText;
    public final BoldTextview subheaderText;
    public final BoldTextview footerText;
    public final BoldTextview secondExtraText;
    public final BoldTextview rightText;
    public final ConstraintLayout firstValueRow;
    public final ConstraintLayout secondValueRow;
    public final ImageView stateIcon;
    public final MediumTextView messageText;

    /**
     * Stores each argument unchanged. ImageView and BoldTextview parameters alternate, so only the
     * order keeps, say, secondValueText from being passed where firstValueText belongs.
     */
    public DetailBinding2(ConstraintLayout root, ImageView typeIcon, BoldTextview titleText, BoldTextview headerText, ImageView firstIndicator, ImageView firstAlertIcon, BoldTextview firstValueText, ImageView firstStatusIcon, BoldTextview infoText, ImageView secondIndicator, ImageView secondAlertIcon, BoldTextview secondValueText, ImageView secondStatusIcon, BoldTextview firstExtraText, BoldTextview leftText, BoldTextview subtitleText, BoldTextview subheaderText, BoldTextview footerText, BoldTextview secondExtraText, BoldTextview rightText, ConstraintLayout firstValueRow, ConstraintLayout secondValueRow, ImageView stateIcon, MediumTextView messageText) {
        this.root = root;
        this.typeIcon = typeIcon;
        this.titleText = titleText;
        this.headerText = headerText;
        this.firstIndicator = firstIndicator;
        this.firstAlertIcon = firstAlertIcon;
        this.firstValueText = firstValueText;
        this.firstStatusIcon = firstStatusIcon;
        this.infoText = infoText;
        this.secondIndicator = secondIndicator;
        this.secondAlertIcon = secondAlertIcon;
        this.secondValueText = secondValueText;
        this.secondStatusIcon = secondStatusIcon;
        this.firstExtraText = firstExtraText;
        this.leftText = leftText;
        this.subtitleText = subtitleText;
        this.subheaderText = subheaderText;
        this.footerText = footerText;
        this.secondExtraText = secondExtraText;
        this.rightText = rightText;
        this.firstValueRow = firstValueRow;
        this.secondValueRow = secondValueRow;
        this.stateIcon = stateIcon;
        this.messageText = messageText;
    }

    /**
     * Returns the same root instance on every call, with no null check.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
