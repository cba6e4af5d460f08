package h3;

import app.coroutines.CoroutineLauncher;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Job;

/**
 * The shrunk name of kotlinx.coroutines' BuildersKt/CoroutineScopeKt that the Java files call;
 * each member hands on to the library's own.
 */
public final class t_2 {

    private t_2() {
    }

    /** CoroutineScope(context) */
    public static CoroutineScope a(CoroutineContext context) {
        return CoroutineScopeKt.CoroutineScope(context);
    }

    /** launch with default arguments */
    public static Job j(CoroutineScope scope, CoroutineContext context, Function2 block, int defaults) {
        return CoroutineLauncher.launch(scope, context, block, defaults);
    }
}
