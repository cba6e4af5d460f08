/*
 * Finds a view with the given id below root through ViewBindings, or returns null when there is
 * none.
 */
package support;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** ViewBindings.findChildViewById under its shrunk name. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static <T extends View> T findChild(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
