package extensions;

import kotlin.text.StringsKt;

/** The shrunk names of the kotlin.text calls the save dialog makes. */
public final class StringHelpers {
    private StringHelpers() {
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
