/*
 * Turns a Kotlin regex MatchResult into its matched text as a Function1; any other argument fails
 * the cast.
 */
package utils;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** A regex match's text. */
public final class MatchValueMapper implements Function1 {
    public final int kind;

    public MatchValueMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object match) {
        return ((MatchResult) match).getValue();
    }
}
