/*
 * Inflates and binds the configuration list layout, made of a nested header, a bold text and a
 * RecyclerView. Two constructors store the same views in different argument orders and record
 * which order was used in type. bind uses the first constructor only. The title view is exposed as
 * title, label and subtitle.
 */
package app.ui.binding;

import com.honeywell.easyset.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.honeywell.easyset.ui.textview.BoldTextview;

import v0.a_2;

public final class ListItemBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    public final BoldTextview title;
    public final RecyclerView list;

    public final RelativeHeaderBinding header;

    @Override
    public final View a() {
        // type tags only which constructor built the binding; every case returns the same root.
        switch (type) {
            case 0:
                return root;
            default:
                return root;
        }
    }

    // The names the alarm and config list screens read.
    public final BoldTextview label;
    public final BoldTextview subtitle;
    public final RecyclerView recyclerView;

    /**
     * This constructor is the one bind uses, and it sets type 0. label and subtitle both point at
     * the title view.
     */
    public ListItemBinding(ConstraintLayout root, BoldTextview title, RecyclerView list, RelativeHeaderBinding headerBinding) {
        this.type = 0;
        this.root = root;
        this.title = title;
        this.list = list;
        this.header = headerBinding;
        this.label = title;
        this.subtitle = title;
        this.recyclerView = list;
    }

    /**
     * This constructor takes the header before the list and the title last, and sets type 1.
     */
    public ListItemBinding(ConstraintLayout root, RelativeHeaderBinding headerBinding, RecyclerView list, BoldTextview title) {
        this.type = 1;
        this.root = root;
        this.header = headerBinding;
        this.list = list;
        this.title = title;
        this.label = title;
        this.subtitle = title;
        this.recyclerView = list;
    }

    /**
     * Inflates without a parent and without attaching.
     */
    public static ListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the view is added to it by hand after
     * inflation.
     */
    public static ListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_config_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The header is looked up and bound first, so a missing header, or a missing child inside it,
     * fails before the text and list are checked. If config_list_recycler alone is missing, id
     * still holds it when the exception is built.
     */
    public static ListItemBinding bind(View rootView) {
        int id;
        id = R.id.config_list_header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
            id = R.id.config_list_subtitle;
            BoldTextview title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = R.id.config_list_recycler;
                RecyclerView list = ViewBindings.findChildViewById(rootView, id);
                if (list != null) {
                    return new ListItemBinding((ConstraintLayout) rootView, title, list, header);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
