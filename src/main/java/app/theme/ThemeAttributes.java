package app.theme;

import X.AttributeUtils;

import android.content.Context;
import android.util.DisplayMetrics;

public final class ThemeAttributes {

    public final boolean enabled;
    public final int maxWidth;
    public final int minWidth;
    public final int spacing;
    public final float density;

    /**
     * Math.round(5.1) is 5, so maxScale is always 5.
     */
    public static final int maxScale = (int) Math.round(5.1);

    public ThemeAttributes(Context context) {
        this.enabled = AttributeUtils.getBooleanAttribute(context, 2130903473, false);
        this.maxWidth = AttributeUtils.getIntAttribute(context, 2130903472, 0);
        this.minWidth = AttributeUtils.getIntAttribute(context, 2130903471, 0);
        this.spacing = AttributeUtils.getIntAttribute(context, 2130903340, 0);
        // Density is read once, so a later configuration change is not reflected until a new
        // instance is built.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.density = metrics.density;
    }
}
