package g3;

import java.util.List;

import kotlin.text.StringsKt;

/** The shrunk name of kotlin.text.StringsKt; each member hands on to the library's own. */
public final class o_2 {

    private o_2() {
    }

    /** trim */
    public static CharSequence r0(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** split, with its defaults (not ignoring case, no limit) */
    public static List<String> n0(CharSequence text, String[] delimiters, int defaults) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    /** contains */
    public static boolean b0(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** startsWith */
    public static boolean o0(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
