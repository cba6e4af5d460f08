package Z2;

/** The shrunk name of kotlin.jvm.internal.Lambda (the base of the app's lambda classes). */
public abstract class i extends kotlin.jvm.internal.Lambda {
    public i(int arity) {
        super(arity);
    }
}
