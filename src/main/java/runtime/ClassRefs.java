package runtime;

/** Reflection.getOrCreateKotlinClass under its shrunk name. */
public final class ClassRefs {
    private ClassRefs() {
    }

    public static TypeRef of(Class<?> jClass) {
        return new TypeRef(jClass);
    }
}
