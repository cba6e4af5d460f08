package runtime;

/** A class reference as the view-model lookup passes it (Kotlin's KClass of a Java class). */
public final class TypeRef {
    public final Class<?> jClass;

    public TypeRef(Class<?> jClass) {
        this.jClass = jClass;
    }
}
