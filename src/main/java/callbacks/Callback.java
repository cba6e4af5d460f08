package callbacks;

/** A result callback: a function of one argument. */
public interface Callback extends kotlin.jvm.functions.Function1 {
}
