package runtime;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A function reference (e.g. a binding's static inflate) as kotlinc compiles `Binding::inflate`. */
public abstract class FunctionRef extends FunctionReferenceImpl {
    public FunctionRef(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
