/*
 * Adjusts a view for window insets by adding the top inset to a stored base height (offsetTop) and
 * a stored base top padding (offsetLeft).
 */
package app.layout;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import android.view.View;

public final class ViewOffsetHelper implements OnApplyWindowInsetsListener {
    public final View view;
    public int offsetTop;
    public int offsetLeft;

    public ViewOffsetHelper(View onTalkbackFocusChanged) {
        this.view = onTalkbackFocusChanged;
    }

    public ViewOffsetHelper(View view, int offsetTop, int offsetLeft) {
        this.offsetTop = offsetTop;
        this.view = view;
        this.offsetLeft = offsetLeft;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // Example: an offsetTop of 56 and an inset top of 24 give a height of 80, and an
        // offsetLeft of 8 gives a top padding of 32.
        int height = insets.getInsets(7).top;
        View view = this.view;
        int top = this.offsetTop;
        // A negative offsetTop leaves the height unchanged, and only the padding is updated.
        if (top >= 0) {
            view.getLayoutParams().height = top + height;
            // Setting the same params back makes the view request a new layout with the new
            // height.
            view.setLayoutParams(view.getLayoutParams());
        }
        view.setPadding(view.getPaddingLeft(),
                this.offsetLeft + height,
                view.getPaddingRight(),
                view.getPaddingBottom());
        // Returns the insets unchanged; this listener does not consume them.
        return insets;
    }

}
