/*
 * Static wrappers pass each argument unchanged to the matching kotlin.jvm.internal.Intrinsics
 * check, which throws when the value is null; throwUninitialized always throws.
 */
package checks;

import kotlin.jvm.internal.Intrinsics;

/** The shrunk name of kotlin.jvm.internal.Intrinsics' null checks, as the save dialog calls them. */
public final class NullChecks {
    /**
     * The class holds only static methods and is never instantiated.
     */
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
