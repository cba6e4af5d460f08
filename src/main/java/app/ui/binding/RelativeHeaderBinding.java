package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.ui.textview.BoldTextview;

import l.Z_2;
import v0.a_2;
import X.o_2;

public final class RelativeHeaderBinding implements a_2 {

    // which layout variant this binding was created for
    public final int type;

    public final ViewGroup root;

    @Override
    public final View a() {
        // Each type casts root to its layout class; a type that does not match the root's real
        // class throws ClassCastException.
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

    public RelativeHeaderBinding(ViewGroup rootView, View icon, Z_2 title, Object extra, View footer, int type) {
        this.type = type;
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.extra = extra;
        this.badge = footer;
    }

    /**
     * Title comes before icon here, the reverse of the other constructor.
     */
    public RelativeHeaderBinding(ConstraintLayout root, View title, View icon, Object extra, View footer, int type) {
        this.type = type;
        this.root = root;
        this.title = title;
        this.icon = icon;
        this.extra = extra;
        this.badge = footer;
    }

    /**
     * Views are looked up in order and id always holds the last one tried, so the message names
     * the first missing view.
     */
    public static RelativeHeaderBinding bind(View rootView) {
        int id = 2131296365;

        ImageView icon = (ImageView) o_2.y(rootView, id);
        if(icon != null) {
            id = 2131296456;
            BoldTextview title = (BoldTextview) o_2.y(rootView, id);
            if(title != null) {
                // A root that is not a RelativeLayout throws ClassCastException instead of the
                // missing-view error.
                RelativeLayout layout = (RelativeLayout) rootView;
                id = 2131296951;
                ImageView badge = (ImageView) o_2.y(rootView, id);
                if(badge != null) {
                    // The root is passed twice, as root and as extra; type 2 matches the
                    // RelativeLayout cast in a().
                    return new RelativeHeaderBinding(layout, icon, title, layout, badge, 2);
                }
            }
        }

        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
