package ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Routes touches on the dialog's decor view that land outside the padded content area to the
 * dialog itself. Touches inside the content are left to normal view dispatch.
 */
public final class OutsideTouchListener implements View.OnTouchListener {
    public final Dialog dialog;
    public final int left;
    public final int top;
    private final int prePieSlop;

    public OutsideTouchListener(Dialog dialog, Rect contentPadding) {
        this.dialog = dialog;
        this.left = contentPadding.left;
        this.top = contentPadding.top;
        this.prePieSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        View findViewById = view.findViewById(android.R.id.content);
        // The hit area is the content view's bounds shifted by the left and top padding. For
        // example, padding left 16, content left 0 and width 300 give x from 16 to 316.
        int left2 = this.left + findViewById.getLeft();
        float f = (float) (findViewById.getWidth() + left2);
        int i = this.top;
        if (new RectF((float) left2, (float) (findViewById.getTop() + i), f, (float) (findViewById.getHeight() + i + findViewById.getTop())).contains(motionEvent.getX(), motionEvent.getY())) {
            // Returning false lets the touch reach the content's own handling.
            return false;
        }
        // Touches outside the content are passed to the dialog, with ACTION_UP reported as ACTION_OUTSIDE
        MotionEvent obtain = MotionEvent.obtain(motionEvent);
        if (motionEvent.getAction() == 1) {
            obtain.setAction(4);
        }
        // Before Android 9 the dialog only closes on an ACTION_DOWN beyond the touch slop, so the
        // event is reported as a down placed outside the window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            obtain.setAction(MotionEvent.ACTION_DOWN);
            obtain.setLocation((float) (-this.prePieSlop - 1), (float) (-this.prePieSlop - 1));
        }
        // Calling performClick keeps accessibility click handling consistent for a view that has
        // its own touch listener.
        view.performClick();
        return this.dialog.onTouchEvent(obtain);
    }
}
