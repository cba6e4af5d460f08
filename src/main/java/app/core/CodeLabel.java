package app.core;

import N2.d_2;

import kotlin.jvm.functions.Function0;

/**
 * A confirmation prompt: its text (a) and the action that runs on Continue (b). The edit screen's
 * observer and DeferredAction read it as an N2.d_2 pair.
 */
public final class CodeLabel extends d_2<String, Function0> {
    public CodeLabel(String text, Function0 action) {
        super(text, action);
    }
}
