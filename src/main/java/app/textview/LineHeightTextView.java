package app.textview;

import com.google.android.material.resources.MaterialResources;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.R;
import androidx.appcompat.widget.AppCompatTextView;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * A text view whose text appearance can also carry a line height.
 */
public final class LineHeightTextView extends AppCompatTextView {
  @Override
  public final void setTextAppearance(Context context, int resId) {
    super.setTextAppearance(context, resId);
    // When the theme turns line heights off, only the base appearance is applied and the line height is left as
    // it is.
    if (!MaterialAttributes.resolveBoolean(context, 2130904190, true)) return;

    TypedArray attrs = context.getTheme().obtainStyledAttributes(resId, 
        R.styleable.MaterialTextAppearance);
    int[] ids = {1, 2};
    int lineHeight = -1;

    // take the first of the two line height attributes that is set
    for (int i = 0; i < ids.length && lineHeight < 0; i++) {
      lineHeight = MaterialResources.getDimensionPixelSize(getContext(), attrs, ids[i], -1);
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
