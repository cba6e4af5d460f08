/*
 * Binds a header layout and exposes its icon, title, extra object and badge under many alias
 * names. The root is kept as a plain ViewGroup, and type selects which concrete layout class a()
 * casts it to. bind works only on a RelativeLayout root. It requires three children by id and also
 * looks up three optional views that may stay null.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.R;
import com.honeywell.easyset.ui.textview.BoldTextview;

import androidx.appcompat.widget.AppCompatTextView;
import v0.a_2;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBindings;

public final class RelativeHeaderBinding implements a_2 {

    // which layout variant this binding was created for
    public final int type;

    /**
     * A single ViewGroup field serves every root kind; the type value given to the constructor
     * must match the root's real class.
     */
    public final ViewGroup root;

    @Override
    public final View a() {
        // Types 0, 1 and the default cast to ConstraintLayout, 2 to RelativeLayout and 3 to
        // LinearLayout. A root whose class differs from its type makes this throw
        // ClassCastException.
        switch (type) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (RelativeLayout) root;
            case 3:
                return (LinearLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }

    public final View icon; 
    public final View title;  
    public final Object extra; 
    public final View badge;
    // The names callers read, one meaning each: firstView/titleText = title, fourthView/secondaryView/
    // backButton/backIcon = icon, secondView = extra as a view, thirdView/primaryView/actionIcon = badge,
    // header = extra. recyclerView and emptyText are the list views bind() finds beside the header.
    public final View firstView, secondView, thirdView, fourthView, primaryView, secondaryView;
    public final View backButton, backIcon, actionIcon, titleText;
    public final Object header;
    public View recyclerView, emptyText;
    // More names of the same views: imageButton = icon; actionButton/trailingIcon/statusIcon = badge;
    // headerLayout/background = root; tvTitle = title as a TextView. refreshIcon: the header's optional refresh icon.
    public final View imageButton, actionButton, trailingIcon, statusIcon, headerLayout, background;
    public final TextView tvTitle;
    public ImageView refreshIcon;

    /**
     * The title must be an AppCompatTextView here. The tvTitle, secondView and other derived
     * fields are computed the same way in both constructors.
     */
    public RelativeHeaderBinding(ViewGroup rootView, View icon, AppCompatTextView title, Object extra, View footer, int type) {
        this.type = type;
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.extra = extra;
        this.badge = footer;
        this.firstView = this.titleText = this.title;
        this.fourthView = this.secondaryView = this.backButton = this.backIcon = this.icon;
        this.secondView = extra instanceof View ? (View) extra : null;
        this.thirdView = this.primaryView = this.actionIcon = footer;
        this.header = extra;
        this.imageButton = this.icon;
        this.actionButton = this.trailingIcon = this.statusIcon = footer;
        this.headerLayout = this.background = this.root;
        this.tvTitle = this.title instanceof TextView ? (TextView) this.title : null;
    }

    /**
     * This constructor takes the title before the icon and needs a ConstraintLayout root.
     */
    public RelativeHeaderBinding(ConstraintLayout root, View title, View icon, Object extra, View footer, int type) {
        this.type = type;
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.extra = extra;
        this.badge = footer;
        this.firstView = this.titleText = this.title;
        this.fourthView = this.secondaryView = this.backButton = this.backIcon = this.icon;
        this.secondView = extra instanceof View ? (View) extra : null;
        this.thirdView = this.primaryView = this.actionIcon = footer;
        this.header = extra;
        this.imageButton = this.icon;
        this.actionButton = this.trailingIcon = this.statusIcon = footer;
        this.headerLayout = this.background = this.root;
        this.tvTitle = this.title instanceof TextView ? (TextView) this.title : null;
    }

    /**
     * The three required children are checked in the order icon, title, badge, and the exception
     * names the id of the first one that is missing. The cast to RelativeLayout throws
     * ClassCastException for any other root.
     */
    public static RelativeHeaderBinding bind(View rootView) {
        int id = 2131296365;

        ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if(icon != null) {
            id = 2131296456;
            BoldTextview title = (BoldTextview) ViewBindings.findChildViewById(rootView, id);
            if(title != null) {
                RelativeLayout layout = (RelativeLayout) rootView;
                id = 2131296951;
                ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if(badge != null) {
                    // Because the root is a RelativeLayout, this resolves to the ViewGroup
                    // constructor. The layout is passed as both root and extra, so header and
                    // secondView are the root too. type 2 makes a() cast the root to
                    // RelativeLayout.
                    RelativeHeaderBinding binding = new RelativeHeaderBinding(layout, icon, title, layout, badge, 2);
                    // These three lookups are optional: a null result is stored and the binding is
                    // still returned.
                    binding.recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
                    binding.emptyText = ViewBindings.findChildViewById(rootView, R.id.emptyText);
                    binding.refreshIcon = ViewBindings.findChildViewById(rootView, R.id.header_refresh);
                    return binding;
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
