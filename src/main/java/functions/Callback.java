package functions;

import kotlin.jvm.functions.Function1;

/** A one-argument callback under its shrunk name: handle is invoke. */
public interface Callback extends Function1 {
    Object handle(Object value);

    @Override
    default Object invoke(Object value) {
        return handle(value);
    }
}
