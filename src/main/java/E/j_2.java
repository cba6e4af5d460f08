package E;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.res.ResourcesCompat;

/** ResourcesCompat under its shrunk name: a() = getDrawable. */
public final class j_2 {
    private j_2() {
    }

    public static Drawable a(Resources resources, int id, Resources.Theme theme) {
        return ResourcesCompat.getDrawable(resources, id, theme);
    }
}
