package text;

import java.util.List;

/** kotlin.text.StringsKt under its shrunk names (the mask stands for the defaults). */
public final class StringsKt {
    private StringsKt() {
    }

    /** split(delimiters), no limit. */
    public static List n0(CharSequence text, String[] delimiters, int mask) {
        return kotlin.text.StringsKt.split(text, delimiters, false, 0);
    }

    /** lastIndexOf(string). */
    public static int h0(int mask, CharSequence text, String string) {
        return kotlin.text.StringsKt.lastIndexOf(text, string, kotlin.text.StringsKt.getLastIndex(text), false);
    }
}
