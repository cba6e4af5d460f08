/*
 * Passes null checks on to Kotlin's Intrinsics for parameters, expression values and unset
 * lateinit properties, each throwing when the check fails.
 */
package runtime;

import kotlin.jvm.internal.Intrinsics;

/** The shrunk null checks (kotlin.jvm.internal.Intrinsics) under the names their callers use. */
public final class Checks {
    private Checks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /**
     * Always throws, so no code after a call runs.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
