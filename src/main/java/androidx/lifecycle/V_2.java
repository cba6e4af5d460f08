package androidx.lifecycle;

/** The shrunk name under which the fragments hand on their default ViewModelProvider.Factory (from {@code i()}). */
public final class V_2 {

    public final ViewModelProvider.Factory a;

    public V_2(ViewModelProvider.Factory factory) {
        this.a = factory;
    }
}
