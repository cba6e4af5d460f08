package X;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The shrunk name of androidx.viewbinding.ViewBindings, which the bindings' lookups call. */
public final class o_2 {
    private o_2() {
    }

    /** ViewBindings.findChildViewById */
    public static View y(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
