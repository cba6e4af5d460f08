package app.kotlin;

/**
 * kotlin.jvm.internal.Intrinsics under the app package some Java files import it from: its
 * shrunk member names (see Z2.h).
 */
public final class Intrinsics {

    private Intrinsics() {
    }

    public static boolean a(Object first, Object second) {
        return Z2.h.a(first, second);
    }

    public static void e(Object object, String paramName) {
        Z2.h.e(object, paramName);
    }

    public static void h(String propertyName) {
        Z2.h.h(propertyName);
    }
}
