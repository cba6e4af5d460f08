package Y2;

/** The shrunk name of kotlin.jvm.functions.Function1; {@code h} is its invoke. */
public interface l_2 extends kotlin.jvm.functions.Function1 {

    Object h(Object p1);

    @Override
    default Object invoke(Object p1) {
        return h(p1);
    }
}
