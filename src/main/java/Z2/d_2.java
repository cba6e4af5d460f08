package Z2;

/** The shrunk name of a KClass, as {@link p_2#a} makes it: here the Java class it stands for. */
public final class d_2 {

    public final Class a;

    public d_2(Class javaClass) {
        this.a = javaClass;
    }
}
