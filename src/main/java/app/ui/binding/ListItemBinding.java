package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.textview.BoldTextview;

import v0.a_2;

/**
 * The two constructors take the same views in a different order; type records which one ran.
 */
public final class ListItemBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    public final BoldTextview title;
    public final RecyclerView list;

    public final RelativeHeaderBinding header;

    @Override
    public final View a() {
        // Both types return root, so type matters only to code that reads it.
        switch (type) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    public ListItemBinding(ConstraintLayout root, BoldTextview title, RecyclerView list, RelativeHeaderBinding headerBinding) {
        this.type = 0;
        this.root = root;
        this.title = title;
        this.list = list;
        this.header = headerBinding;
    }

    /**
     * Header comes before list and title here, and type becomes 1.
     */
    public ListItemBinding(ConstraintLayout root, RelativeHeaderBinding headerBinding, RecyclerView list, BoldTextview title) {
        this.type = 1;
        this.root = root;
        this.header = headerBinding;
        this.list = list;
        this.title = title;
    }
}
