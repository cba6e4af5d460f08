/*
 * Binds a layout made of a list plus either a header or an empty-list text. The typed fields
 * emptyView, recyclerView and header are derived from the stored objects by instanceof checks, so
 * each is null when the object is of another kind. bind builds the downloads layout through the
 * four-argument constructor with type 1.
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

public final class RecyclerBinding implements a_2 {
    // which layout variant this binding was created for
    public final int type;
    public final ConstraintLayout root;
    
    public final View content;
    public final Object extra;

    @Override
    public final View a() {
        switch (type) {
            case 0:
                return root;
            case 1:
                return root;
            default:
                return root;
        }
    }

    // The list (content), the empty-list text or header (extra).
    public final View emptyView;
    public final RecyclerView recyclerView;
    public final RelativeHeaderBinding header;

    /**
     * Trace of the call from bind, with a RecyclerView as content and a RelativeHeaderBinding as
     * extra: recyclerView is the list, header is the binding, and emptyView is null because a
     * binding is not a View.
     */
    public RecyclerBinding(ConstraintLayout root, View content, Object extra, int type) {
        this.type = type;
        this.root = root;
        this.content = content;
        this.extra = extra;
        this.emptyView = extra instanceof View ? (View) extra : null;
        this.recyclerView = content instanceof RecyclerView ? (RecyclerView) content : null;
        this.header = this.extra instanceof RelativeHeaderBinding ? (RelativeHeaderBinding) this.extra : null;
    }

    /**
     * This constructor sets type 2. A BoldTextview as extra makes emptyView that text and leaves
     * header null.
     */
    public RecyclerBinding(ConstraintLayout root, BoldTextview extra, RecyclerView content) {
        this.type = 2;
        this.root = root;
        this.extra = extra;
        this.content = content;
        this.emptyView = extra instanceof View ? (View) extra : null;
        this.recyclerView = content instanceof RecyclerView ? (RecyclerView) content : null;
        this.header = this.extra instanceof RelativeHeaderBinding ? (RelativeHeaderBinding) this.extra : null;
    }

    public static RecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_downloads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The header is bound first and the list second. The list is passed as content and the header
     * as extra, which fills recyclerView and header.
     */
    public static RecyclerBinding bind(View rootView) {
        int id;
        id = R.id.downloads_header;
        View headerView = ViewBindings.findChildViewById(rootView, id);
        if (headerView != null) {
            RelativeHeaderBinding header = RelativeHeaderBinding.bind(headerView);
            id = R.id.downloads_list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list != null) {
                return new RecyclerBinding((ConstraintLayout) rootView, list, header, 1);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
