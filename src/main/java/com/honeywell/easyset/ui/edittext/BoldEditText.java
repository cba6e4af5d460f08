/*
 * An AppCompatEditText that passes a default style attribute of 0 to its parent. At construction
 * it replaces its typeface with whatever FontManager returns for the bold font name.
 */
package com.honeywell.easyset.ui.edittext;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public final class BoldEditText extends AppCompatEditText {
  public BoldEditText(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    String typefaceName = FontManager.boldFontName;
    Context viewContext = this.getContext();
    Typeface typeface = FontManager.getTypeface(viewContext, typefaceName);
    this.setTypeface(typeface);
  }
}
