package Z2;

/**
 * kotlin.jvm.internal.Intrinsics under the shrunk package some Java files import it from: its
 * members by their own names and by the shrunk ones ({@link h}).
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static void checkNotNull(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(object);
    }

    public static void checkNotNullExpressionValue(Object object, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, expression);
    }

    public static void checkNotNullParameter(Object object, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, paramName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void d(Object object, String expression) {
        h.d(object, expression);
    }

    public static void e(Object object, String paramName) {
        h.e(object, paramName);
    }

    public static void h(String propertyName) {
        h.h(propertyName);
    }
}
