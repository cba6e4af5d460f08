package ui.paint;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ColorPaint {
  public int argb;
  public final Paint paint;

  public ColorPaint() {
    new Path();
    Paint basePaint = new Paint();
    paint = new Paint();
    // argb and paint start as the variant derived from opaque black, so the paint has a color
    // before any update.
    updateColor(0xFF000000);
    basePaint.setColor(0);
    Paint selectedPaint = new Paint(Paint.DITHER_FLAG);
    selectedPaint.setStyle(Paint.Style.FILL);
    new Paint(selectedPaint);
  }

  /** Derives the color variants from {@code value} and applies the first one to {@link #paint}. */
  public final void updateColor(int value) {
    // Only this variant is kept, and argb always matches the color set on paint.
    argb = ColorUtils.setAlphaComponent(value, 68);
    ColorUtils.setAlphaComponent(value, 20);
    ColorUtils.setAlphaComponent(value, 0);
    paint.setColor(argb);
  }
}
