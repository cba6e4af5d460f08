package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

/** Views of the home screen (layout activity_home): the title bar and, beside it, the fragment container. */
public final class TitleLayoutBinding implements a_2 {
    public final ConstraintLayout root;
    public final View titleView;
    // which layout variant this binding was created for, as in the app.ui.binding classes
    public final int type;

    public TitleLayoutBinding(ConstraintLayout root, View titleView, int type) {
        this.root = root;
        this.titleView = titleView;
        this.type = type;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
