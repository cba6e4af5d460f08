/*
 * A text view that, when constructed, sets FontManager's bold typeface and a fixed resource
 * colour.
 */
package com.honeywell.easyset.ui.textview;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

public class BoldTextview extends AppCompatTextView {
    public BoldTextview(@NonNull final Context context, final AttributeSet attrs) {
        super(context, attrs);
        String boldFontName = FontManager.boldFontName;
        Typeface tf = FontManager.createTypeface(context, boldFontName);
        setTypeface(tf);
        // This runs after super(context, attrs), so the colour replaces any textColor set in the
        // layout. The null theme resolves the colour without theme attributes.
        setTextColor(getResources().getColor(2131034147, null));
    }
}
