package Y2;

/** The shrunk name of kotlin.jvm.functions.Function3; {@code c} is its invoke. */
public interface q_2 extends kotlin.jvm.functions.Function3 {

    Object c(Object p1, Object p2, Object p3);

    @Override
    default Object invoke(Object p1, Object p2, Object p3) {
        return c(p1, p2, p3);
    }
}
