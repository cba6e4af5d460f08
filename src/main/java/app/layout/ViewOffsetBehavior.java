/*
 * A CoordinatorLayout behavior that lays its child out and then moves it to a stored position
 * through a ViewOffsetHelper created on the first layout.
 */
package app.layout;

import app.core.ViewCompat;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.WeakHashMap;

public abstract class ViewOffsetBehavior extends app.wrapper.Behavior {
    public ViewOffsetHelper offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        this.layoutChildView(parent, child, layoutDirection);
        // The helper is created once and stays bound to the first child laid out.
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }

        // Remember the laid-out position, then re-apply the offset relative to it.
        ViewOffsetHelper helper = this.offsetHelper;
        View view = helper.view;
        helper.offsetTop = view.getTop();
        helper.offsetLeft = view.getLeft();
        ViewOffsetHelper helper2 = this.offsetHelper;
        View view2 = helper2.view;

        // Each shift is the stored position minus the current one; for example, a top of 130 with
        // an offsetTop of 120 gives -10, which moves the view up to 120.
        int update_topAndBottom = 0 - (view2.getTop() - helper2.offsetTop);
        WeakHashMap tags = ViewCompat.a;
        view2.offsetTopAndBottom(update_topAndBottom);
        view2.offsetLeftAndRight(0 - (view2.getLeft() - helper2.offsetLeft));

        // Returning true tells CoordinatorLayout that this behavior has laid out the child itself.
        return true;
    }

    /**
     * Subclasses can override this hook to change how the child is placed before the offset step.
     */
    public void layoutChildView(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.p(child, layoutDirection);
    }
}
