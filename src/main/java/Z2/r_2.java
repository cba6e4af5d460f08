package Z2;

/** The shrunk name of kotlin.jvm.internal.TypeIntrinsics; {@code b} is beforeCheckcastToFunctionOfArity. */
public final class r_2 {

    private r_2() {
    }

    public static Object b(int arity, Object function) {
        return kotlin.jvm.internal.TypeIntrinsics.beforeCheckcastToFunctionOfArity(function, arity);
    }
}
