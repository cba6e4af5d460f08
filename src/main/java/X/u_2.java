package X;

import android.content.Context;
import android.util.TypedValue;

import com.google.android.material.resources.MaterialAttributes;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/** A shrunk helper class; each member hands on to the library's own. */
public final class u_2 {

    private u_2() {
    }

    /** the canonical name of a KClass's Java class */
    public static String m(KClass<?> kClass) {
        return JvmClassMappingKt.getJavaClass(kClass).getCanonicalName();
    }

    /** the canonical name of the class a shrunk KClass stands for */
    public static String m(Z2.d_2 kClass) {
        return kClass.a.getCanonicalName();
    }

    /** MaterialAttributes.resolve */
    public static TypedValue R(Context context, int attributeResId) {
        return MaterialAttributes.resolve(context, attributeResId);
    }

    /** MaterialAttributes.resolveTypedValueOrThrow */
    public static TypedValue T(Context context, int attributeResId, String errorMessageComponent) {
        return MaterialAttributes.resolveTypedValueOrThrow(context, attributeResId, errorMessageComponent);
    }
}
