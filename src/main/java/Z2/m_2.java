package Z2;

/** The shrunk name of kotlin.jvm.internal.Ref.IntRef: {@code a} is its element. */
public final class m_2 {

    public int a;
}
