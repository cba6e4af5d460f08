/*
 * A LinearLayout that inflates its own layout into itself, then sets its label's text from the
 * first styled attribute declared on the view in XML.
 */
package com.honeywell.easyset.ui;

import res.ResourceIds;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class TextviewWithDivider extends LinearLayout {
  public TextView label;

  public TextviewWithDivider(Context context, AttributeSet attrs) {
    super(context, attrs);
    LayoutInflater.from(context).inflate(2131492911, this);
    
    // The lookup has to come after the inflate call, because the TextView only exists once the
    // layout has been inflated into this view.
    this.label = this.findViewById(2131296455);
    Resources.Theme theme = context.getTheme();
    if(theme != null) {
      // Reads the attributes listed in ResourceIds.textviewWithDivider, with no default style
      // attribute or style resource.
      TypedArray resourceTheme = theme.obtainStyledAttributes(attrs, ResourceIds.textviewWithDivider, 0, 0);
      if (resourceTheme != null) {
        try {
          // A missing text attribute leaves the label empty.
          this.label.setText(resourceTheme.getString(0));
        } finally {
          // Recycling in finally releases the TypedArray even if setText throws.
          resourceTheme.recycle();
        }
      }
    }
  }

  public final TextView getLabel() {
    return this.label;
  }

  /**
   * Only the field is replaced; the inflated TextView stays in the view hierarchy.
   */
  public final void setLabel(TextView label) {
    this.label = label;
  }
}
