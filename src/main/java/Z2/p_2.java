package Z2;

/** The shrunk name of kotlin.jvm.internal.Reflection; {@code a} is getOrCreateKotlinClass. */
public final class p_2 {

    private p_2() {
    }

    public static d_2 a(Class javaClass) {
        return new d_2(javaClass);
    }
}
