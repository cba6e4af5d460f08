package res;

import androidx.fragment.app.Fragment;

/** A fragment's string resource, as the scan screen reads it. */
public final class RemoteSlot {
    private RemoteSlot() {
    }

    public static String requireString(Fragment fragment, int resId, String what) {
        String value = fragment.getString(resId);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, what);
        return value;
    }
}
