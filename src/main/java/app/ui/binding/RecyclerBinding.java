package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.textview.BoldTextview;

import v0.a_2;

public final class RecyclerBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    
    public final View content;
    /**
     * Untyped; callers must cast it to the view they expect.
     */
    public final Object extra;

    @Override
    public final View a() {
        // Every type returns root.
        switch (type) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    public RecyclerBinding(ConstraintLayout root, View content, Object extra, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.extra = extra;
    }

    /**
     * This constructor always sets type 2, storing the title as extra and the RecyclerView as
     * content.
     */
    public RecyclerBinding(ConstraintLayout root, BoldTextview extra, RecyclerView content) {
        this.type = 2;
        this.root = root;
        this.extra = extra;
        this.content = content;
    }
}
