package runtime;

import kotlin.Unit;

/** The shrunk name of kotlin.Unit's instance. */
public final class UnitResult {
    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
