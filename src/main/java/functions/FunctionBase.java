package functions;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/** An observer adapter that tells which function it wraps (kotlin's FunctionAdapter). */
public interface FunctionBase extends FunctionAdapter {
    Function<?> getFunction();

    @Override
    default Function<?> getFunctionDelegate() {
        return getFunction();
    }
}
