/*
 * A text view that applies FontManager's extra-bold typeface and a fixed text colour when it is
 * constructed.
 */
package com.honeywell.easyset.ui.textview;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public final class ExtraBoldTextview extends AppCompatTextView {
    public ExtraBoldTextview(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        String extraBoldFontName = FontManager.extraBoldFontName;
        Typeface tf = FontManager.createTypeface(context, extraBoldFontName);
        setTypeface(tf);
        // super has already applied the layout attributes, so a textColor given in XML is
        // overridden by this resource colour.
        setTextColor(getResources().getColor(2131034231, null));
    }
}
