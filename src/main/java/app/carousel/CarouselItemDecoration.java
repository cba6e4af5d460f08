/*
 * Draws straight lines on a canvas for a RecyclerView laid out by a CarouselLayoutManager, one
 * line per element of items. Each b call first sets the shared paint's stroke width from a
 * dimension resource. Then, for each element, it sets the paint color and picks a line. A0() on
 * the layout manager chooses between a vertical line at x = 0 and a horizontal one at y = 0, and
 * the orientation of the manager's q handler chooses which layout-manager values bound that line.
 * The recycler view's layout manager must be a CarouselLayoutManager, because every lookup casts
 * to it.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import n0.D_2;
import n0.G_2;

public final class CarouselItemDecoration extends D_2 {
    /**
     * Shared across calls; b overwrites its stroke width and color every time, so the
     * constructor's settings hold only until the first b.
     */
    public final Paint paint = new Paint();
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselItemDecoration() {
        paint.setStrokeWidth(5.0F);
        // -65281 is Color.MAGENTA, 0xFFFF00FF.
        paint.setColor(-65281);
    }

    @Override
    public final void b(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.paint;
        // Replaces the constructor's width of 5 on every call.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131100653));
        Iterator it = this.items.iterator();
        while (it.hasNext()) {
            CarouselItem item = (CarouselItem) it.next();
            // Throws NullPointerException if the list holds a null element.
            item.getClass();
            ThreadLocal colorCache = F.a_2.a;
            // Blend magenta toward blue; the blend weight is fixed at zero.
            paint.setColor(Color.argb((int) ((Color.alpha(-65281) * 1.0f) + (Color.alpha(-16776961) * 0.0f)), (int) ((Color.red(-65281) * 1.0f) + (Color.red(-16776961) * 0.0f)), (int) ((Color.green(-65281) * 1.0f) + (Color.green(-16776961) * 0.0f)), (int) ((Color.blue(-65281) * 1.0f) + (Color.blue(-16776961) * 0.0f))));
            // True draws along the left edge at x = 0; false draws along the top edge at y = 0.
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).A0()) {
                OrientationHandler startHandler = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start;
                // Orientation 0 starts the line at 0; any other value starts it at G() of the
                // handler's layout manager.
                switch (startHandler.orientation) {
                    case 0:
                        start = 0;
                        break;
                    default:
                        start = startHandler.layoutManager.G();
                        break;
                }
                OrientationHandler endHandler = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                // Orientation 0 ends at o; otherwise D() is subtracted, so o = 1000 and D() = 40
                // give 960.
                switch (endHandler.orientation) {
                    case 0:
                        end = endHandler.layoutManager.o;
                        break;
                    default:
                        {
                            G_2 layoutManager = endHandler.layoutManager;
                            end = layoutManager.o - layoutManager.D();
                            break;
                        }
                }
                float f = end;
                canvas.drawLine(0.0f, start, 0.0f, f, paint);
            } else {
                OrientationHandler startHandler = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int start;
                // Here orientation 0 starts at E() and any other value at 0, the reverse of the
                // vertical branch.
                switch (startHandler.orientation) {
                    case 0:
                        start = startHandler.layoutManager.E();
                        break;
                    default:
                        start = 0;
                        break;
                }
                OrientationHandler endHandler = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q;
                int end;
                // Orientation 0 ends at n minus F(), so 1080 and 24 give 1056; any other value
                // ends at n.
                switch (endHandler.orientation) {
                    case 0:
                        {
                            G_2 layoutManager = endHandler.layoutManager;
                            end = layoutManager.n - layoutManager.F();
                            break;
                        }
                    default:
                        end = endHandler.layoutManager.n;
                        break;
                }
                float f2 = end;
                canvas.drawLine(start, 0.0f, f2, 0.0f, paint);
            }
        }
    }
}
