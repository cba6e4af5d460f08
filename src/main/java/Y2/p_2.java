package Y2;

/** The shrunk name of kotlin.jvm.functions.Function2; {@code e} is its invoke. */
public interface p_2 extends kotlin.jvm.functions.Function2 {

    Object e(Object p1, Object p2);

    @Override
    default Object invoke(Object p1, Object p2) {
        return e(p1, p2);
    }
}
