/*
 * Holds the views of a scrolling content page whose root is a ScrollView, with a nested header and
 * ten texts. Each of them is also exposed under the about screen's names, and a() returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import com.honeywell.easyset.ui.textview.BoldTextview;
import com.honeywell.easyset.ui.textview.MediumTextView;

import v0.a_2;

public final class ScrollContentBinding implements a_2 {
    public final ScrollView root;
    public final BoldTextview title;
    public final BoldTextview subtitle;
    
    public final RelativeHeaderBinding header;

    public final BoldTextview caption;  
    public final MediumTextView valueText;
    public final MediumTextView unitText;
    public final BoldTextview labelA;
    public final BoldTextview labelB;
    public final BoldTextview labelC;
    public final BoldTextview labelD;
    public final BoldTextview labelE;
    
    @Override
    public final View a() {
        return root;
    }
    
    // The names the about screen reads, in the order AboutActivity passes them.
    public final BoldTextview appVersionText;
    public final BoldTextview policyLink;
    public final RelativeHeaderBinding headerBinding;
    public final BoldTextview termsLink;
    public final MediumTextView subtitleText;
    public final MediumTextView termsText;
    public final BoldTextview txtDate;
    public final BoldTextview txtDeviceName;
    public final BoldTextview txtGoal;
    public final BoldTextview txtUrl;
    public final BoldTextview txtUsageText;

    /**
     * title becomes appVersionText, subtitle policyLink, header headerBinding and caption
     * termsLink. valueText becomes subtitleText and unitText termsText. labelA to labelE become
     * txtDate, txtDeviceName, txtGoal, txtUrl and txtUsageText, in that order.
     */
    public ScrollContentBinding(ScrollView root, BoldTextview title, BoldTextview subtitle, RelativeHeaderBinding header, BoldTextview caption, MediumTextView valueText, MediumTextView unitText, BoldTextview labelA, BoldTextview labelB, BoldTextview labelC, BoldTextview labelD, BoldTextview labelE) {
      this.root = root;
      this.title = title;
      this.subtitle = subtitle;
      this.header = header;
      this.caption = caption;
      this.valueText = valueText;
      this.unitText = unitText;
      this.labelA = labelA;
      this.labelB = labelB;
      this.labelC = labelC;
      this.labelD = labelD;
      this.labelE = labelE;
        this.appVersionText = title;
        this.policyLink = subtitle;
        this.headerBinding = header;
        this.termsLink = caption;
        this.subtitleText = valueText;
        this.termsText = unitText;
        this.txtDate = labelA;
        this.txtDeviceName = labelB;
        this.txtGoal = labelC;
        this.txtUrl = labelD;
        this.txtUsageText = labelE;
    }
}
