package app.intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under the app package some Java files import it from, with the
 * names they call.
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    /** checkNotNullParameter */
    public static void checkParameterNotNull(Object object, String paramName) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(object, paramName);
    }

    /** checkNotNullExpressionValue */
    public static void checkExpressionNotNull(Object object, String expression) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(object, expression);
    }
}
