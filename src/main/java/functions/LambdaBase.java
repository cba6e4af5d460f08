package functions;

/** kotlin.jvm.internal.Lambda under the name the menu's providers use. */
public abstract class LambdaBase extends kotlin.jvm.internal.Lambda {
    public LambdaBase(int arity) {
        super(arity);
    }
}
