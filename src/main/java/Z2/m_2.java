package Z2;

/** The shrunk name of kotlin.jvm.internal.Ref.IntRef: {@code a} is its element. */
public final class m_2 implements java.io.Serializable {

    public int a;
}
