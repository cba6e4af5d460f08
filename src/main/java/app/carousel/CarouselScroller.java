/*
 * Overrides six smooth-scroll hooks of u_2 and picks the behaviour of each by mode, casting target
 * to the type that mode expects. Mode 0 answers b, c and f itself with 0, 0 and null. Mode 1
 * answers d, e and h itself. Every other pairing of mode and hook, and every other mode value,
 * defers to the superclass.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.google.android.material.carousel.CarouselLayoutManager;

import n0.Q_2;
import n0.u_2;
import n0.w_2;

// Mode 0 scrolls for a CarouselLayoutManager, mode 1 for the snap helper held in target.
public final class CarouselScroller extends u_2 {
    public final int mode;
    /**
     * Must be a CarouselLayoutManager in mode 0 and a w_2 in mode 1; any other object makes those
     * casts throw ClassCastException.
     */
    public final Object target;

    public CarouselScroller(Object layoutManagerRef, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.target = layoutManagerRef;
    }

    @Override
    public int b(View view, int snapPreference) {
        switch (mode) {
            // The cast and getClass throw if target is null or of the wrong type; otherwise the
            // result is 0 every time.
            case 0 -> {
                ((CarouselLayoutManager) target).getClass();
                return 0;
            }
            default -> {
                return super.b(view, snapPreference);
            }
        }
    }

    @Override
    public int c(View view, int snapPreference) {
        switch (mode) {
            case 0 -> {
                ((CarouselLayoutManager) target).getClass();
                return 0;
            }
            default -> {
                return super.c(view, snapPreference);
            }
        }
    }

    @Override
    public float d(DisplayMetrics displayMetrics) {
        switch (mode) {
            case 1 -> {
                // Falls as density rises: 160 dpi gives 0.625 and 480 dpi about 0.208.
                return 100.0F / displayMetrics.densityDpi;
            }
            default -> {
                return super.d(displayMetrics);
            }
        }
    }

    @Override
    public int e(int distance) {
        switch (mode) {
            case 1 -> {
                // Caps the superclass's result, so 250 becomes 100, and h's time below can reach
                // at most ceil(100 / 0.3356) = 298.
                return Math.min(100, super.e(distance));
            }
            default -> {
                return super.e(distance);
            }
        }
    }

    @Override
    public PointF f(int targetPosition) {
        switch (mode) {
            // Same check as in b; mode 0 supplies no direction vector.
            case 0 -> {
                ((CarouselLayoutManager) target).getClass();
                return null;
            }
            default -> {
                return super.f(targetPosition);
            }
        }
    }

    @Override
    public void h(View view, Q_2 action) {
        switch (mode) {
            case 1 -> {
                w_2 lls = (w_2) this.target;
                // Only the first two elements of the returned array are used, as dx and dy.
                int[] distances = lls.a(lls.a.getLayoutManager(), view);
                int dx = distances[0];
                int dy = distances[1];
                // Uses the larger axis distance: dx = 300 and dy = -50 pass 300 to e, and if e
                // returns 100 the time is ceil(297.97) = 298.
                int time = (int) Math.ceil(e(Math.max(Math.abs(dx), Math.abs(dy))) / 0.3356);
                // A time of 0 or less leaves action untouched.
                if (time > 0) {
                    DecelerateInterpolator decelerateInterpolator = this.i;
                    action.a = dx;
                    action.b = dy;
                    action.c = time;
                    action.e = decelerateInterpolator;
                    action.f = true;
                }
            }
            default -> {
                super.h(view, action);
            }
        }
    }
}
