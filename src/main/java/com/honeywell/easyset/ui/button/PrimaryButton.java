/*
 * A MaterialButton that, once constructed, swaps its typeface for whatever FontManager returns for
 * the bold font name, looked up with the view's own context.
 */
package com.honeywell.easyset.ui.button;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class PrimaryButton extends MaterialButton {
  public PrimaryButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    String typeface = FontManager.boldFontName;
    Typeface tf = FontManager.getTypeface(this.getContext(), typeface);
    this.setTypeface(tf);
  }
}
