package app.textview;

import X.o_2;
import X.u_2;
import R0.a_2;
import l.Z_2;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A text view whose text appearance can also carry a line height.
 */
public final class LineHeightTextView extends Z_2 {
  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    // When u_2.S returns false, only the base appearance is applied and the line height is left as
    // it is.
    if (!u_2.S(context, 2130904190, true)) return;

    TypedArray attrs = context.getTheme().obtainStyledAttributes(resId, 
        a_2.y);
    int[] ids = {1, 2};
    int lineHeight = -1;

    // take the first of the two line height attributes that is set
    for (int i = 0; i < ids.length && lineHeight < 0; i++) {
      lineHeight = o_2.C(getContext(), attrs, ids[i], -1);
    }

    attrs.recycle();
    // Zero is a valid height; only the -1 sentinel skips setLineHeight.
    if (lineHeight >= 0) {
      setLineHeight(lineHeight);
    }
  }

  public LineHeightTextView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }
}
