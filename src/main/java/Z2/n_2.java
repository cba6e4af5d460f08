package Z2;

/** The shrunk name of kotlin.jvm.internal.Ref.ObjectRef: {@code a} is its element. */
public final class n_2 implements java.io.Serializable {

    public Object a;

    public n_2(int unused) {
    }
}
