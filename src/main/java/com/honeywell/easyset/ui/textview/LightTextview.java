/*
 * A text view set up at construction with FontManager's light typeface and a fixed text colour.
 */
package com.honeywell.easyset.ui.textview;

import app.ble2.FontManager;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class LightTextview extends AppCompatTextView {
    public LightTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        String lightFontName = FontManager.lightFontName;
        // getContext() returns the same context handed to super, so the font loads exactly as if
        // context were passed.
        Typeface tf = FontManager.createTypeface(getContext(), lightFontName);
        setTypeface(tf);
        setTextColor(getResources().getColor(2131034240, null));
    }
}
