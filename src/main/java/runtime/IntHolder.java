package runtime;

/** A mutable int a lambda captures (kotlin.jvm.internal.Ref.IntRef's shrunk form). */
public final class IntHolder {
    public int value;
}
