package Z2;

/** The shrunk name of kotlin.jvm.internal.Ref.FloatRef: {@code a} is its element. */
public final class l_2 implements java.io.Serializable {

    public float a;
}
