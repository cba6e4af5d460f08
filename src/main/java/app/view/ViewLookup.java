/*
 * Forwards to ViewBindings.findChildViewById, which returns null when no child has the id; the
 * result is cast to whatever T the caller assigns it to.
 */
package app.view;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The shrunk name of androidx ViewBindings.findChildViewById. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
