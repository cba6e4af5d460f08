package Z2;

/**
 * The shrunk name of kotlin.jvm.internal.FunctionReferenceImpl, which the binding classes'
 * {@code ::inflate} references extend.
 */
public abstract class g_2 extends kotlin.jvm.internal.FunctionReferenceImpl {

    public g_2(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
