/*
 * Watches a view's bounds and, only when an edge moved, posts a RunnableTask built with code 7 and
 * the layout manager to run later on the view's queue.
 */
package app.carousel;

import android.view.View;

import app.ble.RunnableTask;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutChangeListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutChangeListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        CarouselLayoutManager manager = this.layoutManager;
        // Equal bounds return early, so layout passes that keep the same size post nothing.
        if (left == oldLeft && top == oldTop && right == oldRight && bottom == oldBottom) {
            return;
        }
        v.post(new RunnableTask(7, manager));
    }
}
