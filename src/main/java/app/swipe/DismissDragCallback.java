/*
 * Drives horizontal swipe-to-dismiss for a view under a SwipeDismissBehavior. V stores the pointer
 * id and the view's left edge, and that edge is the origin the other methods measure from: m
 * clamps horizontal moves to the allowed side, n pins the vertical position, X fades the view as
 * it moves away, and Y decides on release whether to dismiss and settles the view one width away
 * or back at the origin. capturedPointerId is -1 while no pointer holds the view, and Y sets it
 * back to -1.
 */
package app.swipe;

import B0.p_2;

import N.O_2;

import android.view.View;
import android.view.ViewParent;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.util.WeakHashMap;

public final class DismissDragCallback extends H0.a_2 {
    public int capturedPointerId = -1;
    public int capturedLeft;
    public final SwipeDismissBehavior behavior;

    public DismissDragCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
    }

    @Override
    public final boolean f0(View view, int pointerId) {
        // Accepts a pointer only when none is held or it is the one already held, and only if
        // behavior.r(view) also returns true, so a second finger is refused while the first is
        // captured.
        int activePointerId = this.capturedPointerId;
        return (activePointerId == -1 || activePointerId == pointerId) && this.behavior.r(view);
    }

    @Override
    public final int n(View view, int top) {
        // Returning the current top keeps the view from moving vertically.
        return view.getTop();
    }

    @Override
    public final int L(View view) {
        return view.getWidth();
    }

    // Fades the view out between the two swipe distance fractions of its width.
    @Override
    public final void X(View view, int left, int top) {
        // Example: width 200 with e_3 at 0.1 and f at 0.6 gives fadeStart 20 and fadeEnd 120, and
        // a distance of 70 gives alpha 1 - 50/100 = 0.5; when fadeStart equals fadeEnd the first
        // two branches cover every distance, so the division never has a zero divisor.
        float fadeStart = ((float) view.getWidth()) * this.behavior.e_3;
        float fadeEnd = ((float) view.getWidth()) * this.behavior.f;
        float distance = (float) Math.abs(left - this.capturedLeft);
        if (distance <= fadeStart) {
            view.setAlpha(1.0f);
        } else if (distance >= fadeEnd) {
            view.setAlpha(0.0f);
        } else {
            view.setAlpha(Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f));
        }
    }

    @Override
    public final void W(int state) {
    }

    // Limits the horizontal position to the allowed swipe direction.
    @Override
    public final int m(View view, int left) {
        boolean isRtl;
        int min;
        int max;
        WeakHashMap viewCompatMap = O_2.a;
        // A layout direction of 1 is right-to-left, which mirrors the allowed side for behavior.d
        // values 0 and 1.
        if (view.getLayoutDirection() == 1) {
            isRtl = true;
        } else {
            isRtl = false;
        }
        int swipeDirection = this.behavior.d;
        if (swipeDirection == 0) {
            if (isRtl) {
                min = this.capturedLeft - view.getWidth();
                max = this.capturedLeft;
            } else {
                min = this.capturedLeft;
                max = min + view.getWidth();
            }
        } else if (swipeDirection != 1) {
            min = this.capturedLeft - view.getWidth();
            max = view.getWidth() + this.capturedLeft;
        } else if (isRtl) {
            min = this.capturedLeft;
            max = min + view.getWidth();
        } else {
            min = this.capturedLeft - view.getWidth();
            max = this.capturedLeft;
        }
        // Example: capturedLeft 0, width 300, left-to-right and behavior.d 0 clamp a drag to -50
        // up to 0 and one to 400 down to 300; values of behavior.d other than 0 and 1 allow a full
        // width either way.
        return Math.min(Math.max(min, left), max);
    }

    // Decides whether the released view is dismissed and settles it.
    @Override
    public final void Y(View view, float xVelocity, float yVelocity) {
        int targetLeft;
        boolean dismiss;
        this.capturedPointerId = -1;
        int width = view.getWidth();
        // With no horizontal velocity the distance alone decides, needing at least half the width
        // rounded, e.g. 151 px for a 301 px view; behavior.d is not consulted here and yVelocity
        // is never used.
        if (xVelocity == 0.0f) {
            dismiss = Math.abs(view.getLeft() - this.capturedLeft) >= Math.round(((float) view.getWidth()) * 0.5f);
        } else {
            WeakHashMap viewCompatMap = O_2.a;
            boolean isRtl = view.getLayoutDirection() == 1;
            int swipeDirection = this.behavior.d;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                dismiss = isRtl ? xVelocity < 0.0f : xVelocity > 0.0f;
            } else if (swipeDirection == 1) {
                dismiss = isRtl ? xVelocity > 0.0f : xVelocity < 0.0f;
            } else {
                dismiss = false;
            }
        }
        if (dismiss) {
            // A dismissed view goes a full width toward the side it is moving to or already on;
            // otherwise it returns to capturedLeft.
            if (xVelocity < 0.0f || view.getLeft() < this.capturedLeft) {
                targetLeft = this.capturedLeft - width;
            } else {
                targetLeft = this.capturedLeft + width;
            }
        } else {
            targetLeft = this.capturedLeft;
        }
        // The settle task is posted only when behavior.a.n returns true for the target position.
        if (this.behavior.a.n(targetLeft, view.getTop())) {
            p_2 settleTask = new p_2(this.behavior, view, dismiss);
            WeakHashMap viewCompatMap = O_2.a;
            view.postOnAnimation(settleTask);
        }
    }

    @Override
    public final void V(View view, int pointerId) {
        this.capturedPointerId = pointerId;
        this.capturedLeft = view.getLeft();
        ViewParent parent = view.getParent();
        if (parent != null) {
            SwipeDismissBehavior swipeDismissBehavior = this.behavior;
            // behavior.c is true only while the parent call runs and false again afterwards; with
            // no parent nothing is requested.
            swipeDismissBehavior.c = true;
            parent.requestDisallowInterceptTouchEvent(true);
            swipeDismissBehavior.c = false;
        }
    }
}
