/*
 * A text view given FontManager's medium typeface and a fixed text colour when it is constructed.
 */
package com.honeywell.easyset.ui.textview;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class MediumTextView extends AppCompatTextView {
    public MediumTextView(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        String mediumFontName = FontManager.mediumFontName;
        Typeface tf = FontManager.createTypeface(context, mediumFontName);
        setTypeface(tf);
        // This is applied after super reads the XML attributes, so any textColor set there is
        // replaced. Passing a null theme skips theme lookup.
        setTextColor(getResources().getColor(2131034840, null));
    }
}
