package support;

import runtime.TypeRef;

/** KClass.qualifiedName for the view-model key, as the lookup block calls it. */
public final class AttributeUtils {
    private AttributeUtils() {
    }

    public static String canonicalNameOf(TypeRef ref) {
        return ref.jClass.getCanonicalName();
    }
}
