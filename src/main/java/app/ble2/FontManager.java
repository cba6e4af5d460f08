package app.ble2;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

/**
 * The app's typefaces, loaded from assets/fonts by file name and kept once loaded.
 */
public final class FontManager {

    public static String boldFontName;
    public static String extraBoldFontName;
    public static String lightFontName;
    public static String mediumFontName;

    private static final HashMap<String, Typeface> cache = new HashMap<>();

    /** Sets the font names; called once from UDCApplication.onCreate. */
    public static void init() {
        boldFontName = "fonts/bold.ttf";
        extraBoldFontName = "fonts/extrabold.ttf";
        lightFontName = "fonts/light.ttf";
        mediumFontName = "fonts/medium.ttf";
    }

    /** The typeface for the asset, loaded on first use and then shared. */
    public static synchronized Typeface getTypeface(Context context, String name) {
        Typeface typeface = cache.get(name);
        if (typeface == null) {
            typeface = createTypeface(context, name);
            cache.put(name, typeface);
        }
        return typeface;
    }

    /** A typeface read from the asset; the default one when the name is unset or unreadable. */
    public static Typeface createTypeface(Context context, String name) {
        if (name == null) {
            return Typeface.DEFAULT;
        }
        try {
            return Typeface.createFromAsset(context.getAssets(), name);
        } catch (RuntimeException e) {
            return Typeface.DEFAULT;
        }
    }
}
