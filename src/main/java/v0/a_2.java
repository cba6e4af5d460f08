package v0;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/**
 * The shrunk name of androidx's ViewBinding the binding classes are written with: {@code a()} is
 * getRoot(). A binding implements either one; each hands on to the other.
 */
public interface a_2 extends ViewBinding {

    default View a() {
        return getRoot();
    }

    @Override
    default View getRoot() {
        return a();
    }
}
