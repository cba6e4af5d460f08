package flow;

import Z2.r_2;

public abstract class EmitFunctionHolder {

    public static final EmitFunctionRef EMIT = EmitFunctionRef.INSTANCE;

    static {
        // Runs once at class load, with arity 3 to match EMIT's three parameters.
        r_2.b( 3, EMIT );
    }
}
