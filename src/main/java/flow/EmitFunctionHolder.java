/*
 * Holds the shared emit reference, checked at class load to be a three-argument function.
 */
package flow;

import kotlin.jvm.internal.TypeIntrinsics;

public abstract class EmitFunctionHolder {

    public static final EmitFunctionRef EMIT = EmitFunctionRef.INSTANCE;

    static {
        TypeIntrinsics.beforeCheckcastToFunctionOfArity( EMIT, 3 );
    }
}
