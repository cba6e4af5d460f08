package app.support;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** KClass.qualifiedName for the view-model key, as the lookup block calls it. */
public final class UtilsAttr {
    private UtilsAttr() {
    }

    public static String canonicalName(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
    }
}
