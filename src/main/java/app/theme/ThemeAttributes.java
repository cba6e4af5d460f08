/*
 * Reads a fixed set of theme attributes and the screen density from a Context once, at
 * construction, and keeps them as final fields.
 */
package app.theme;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ThemeAttributes {

    public final boolean enabled;
    public final int maxWidth;
    public final int minWidth;
    public final int spacing;
    public final float density;

    /**
     * Math.round(5.1) returns 5 as a long, and the cast gives int 5.
     */
    public static final int maxScale = (int) Math.round(5.1);

    public ThemeAttributes(Context context) {
        // Each lookup returns its given default, false or 0, when the theme does not resolve the
        // attribute.
        this.enabled = MaterialAttributes.resolveBoolean(context, 2130903473, false);
        this.maxWidth = MaterialColors.getColor(context, 2130903472, 0);
        this.minWidth = MaterialColors.getColor(context, 2130903471, 0);
        this.spacing = MaterialColors.getColor(context, 2130903340, 0);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // density is the display's dp-to-pixel factor, for example 2.0 on a 320 dpi screen.
        this.density = metrics.density;
    }
}
