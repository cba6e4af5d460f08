package Z2;

/** The shrunk name of kotlin.jvm.internal.Ref.BooleanRef: {@code a} is its element. */
public final class k_2 implements java.io.Serializable {

    public boolean a;
}
