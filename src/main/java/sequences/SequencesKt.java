/*
 * Collects every element of a Kotlin sequence into a list through kotlin.sequences' toList.
 */
package sequences;

import java.util.List;

import kotlin.sequences.Sequence;

/** kotlin.sequences.SequencesKt under its shrunk names. */
public final class SequencesKt {
    private SequencesKt() {
    }

    public static List i0(Sequence sequence) {
        return kotlin.sequences.SequencesKt.toList(sequence);
    }
}
