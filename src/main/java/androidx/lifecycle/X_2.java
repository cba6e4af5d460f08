package androidx.lifecycle;

/** The shrunk name under which the fragments hand on their ViewModelStore (from {@code d()}). */
public final class X_2 {

    public final ViewModelStore a;

    public X_2(ViewModelStore store) {
        this.a = store;
    }
}
