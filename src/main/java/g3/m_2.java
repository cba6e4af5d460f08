package g3;

import kotlin.text.StringsKt;

/** The shrunk name of kotlin.text.StringsKt's toFloatOrNull (a0). */
public final class m_2 {
    private m_2() {
    }

    public static Float a0(String text) {
        return StringsKt.toFloatOrNull(text);
    }
}
