package callback;

import kotlin.jvm.functions.Function1;

/** A dialog result callback. */
public interface DialogCallback extends Function1 {
}
