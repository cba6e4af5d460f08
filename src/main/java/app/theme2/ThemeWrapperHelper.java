/*
 * Builds the context a view should inflate with when a theme overlay is set. wrapWithTheme reads
 * one overlay resource from the view's attributes, default style attribute and default style
 * resource. If that overlay is non-zero and is not already the theme of the given
 * ContextThemeWrapper, it wraps the context in it and applies any theme the view declares on top.
 * Otherwise it returns the base context unchanged.
 */
package app.theme2;

import androidx.appcompat.view.ContextThemeWrapper;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

public abstract class ThemeWrapperHelper {

    public static final int WRAPPER_ATTRS[] = {
        2130903832,
    };

    public static final int THEME_ATTRS[] = {
        android.R.attr.theme,
        2130904231,
    };

    public static Context wrapWithTheme(Context base, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int wrapperResId;
        boolean wrapperResIdInflated = false;

        TypedArray a = base.obtainStyledAttributes(attrs, WRAPPER_ATTRS, defStyleAttr, defStyleRes);
        wrapperResId = a.getResourceId(0, 0);
        a.recycle();
        // the context is already wrapped with this overlay
        if (base instanceof ContextThemeWrapper && ((ContextThemeWrapper)base).getThemeResId() == wrapperResId) {
            wrapperResIdInflated = true;
        }

        if (wrapperResId != 0 && !wrapperResIdInflated) {
            ContextThemeWrapper wrappedContext = new ContextThemeWrapper(base, wrapperResId);
            
            a = base.obtainStyledAttributes(attrs, THEME_ATTRS);
            int themeResId = a.getResourceId(0, 0);
            int theme2ResId = a.getResourceId(1, 0);
            a.recycle();

            // android:theme wins, and the second attribute is used only when android:theme is
            // absent or 0.
            if (themeResId == 0) {
                themeResId = theme2ResId;
            }

            if (themeResId != 0) {
                // Passing true as force lets the view's own theme override values the overlay
                // already set.
                wrappedContext.getTheme().applyStyle(themeResId, true);
            }

            return wrappedContext;
        } else {
            return base;
        }
    }
}
