package Z2;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** The shrunk name of kotlin.jvm.internal.FunctionAdapter; {@code a} is getFunctionDelegate. */
public interface e_2 extends FunctionAdapter {
    Function a();

    @Override
    default Function getFunctionDelegate() {
        return a();
    }
}
