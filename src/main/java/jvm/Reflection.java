package jvm;

import kotlin.reflect.KClass;

/** kotlin.jvm.internal.Reflection under its shrunk name: a() = getOrCreateKotlinClass. */
public final class Reflection {
    private Reflection() {
    }

    public static KClass a(Class type) {
        return kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(type);
    }
}
