package Y2;

/** The shrunk name of kotlin.jvm.functions.Function0; {@code a} is its invoke. */
public interface a_2 extends kotlin.jvm.functions.Function0 {

    Object a();

    @Override
    default Object invoke() {
        return a();
    }
}
