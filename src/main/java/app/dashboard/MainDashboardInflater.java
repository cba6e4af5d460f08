/*
 * Inflates the main dashboard layout and builds a FragmentMainDashboardBinding from its
 * ConstraintLayout root, a BoldTextview, a BottomNavigationView and the TabLayout that
 * DashboardActionHandler rebuilds. Five children are required and are looked up in a fixed order;
 * the first one missing is reported by its resource name in a NullPointerException.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.honeywell.easyset.R;
import com.honeywell.easyset.databinding.FragmentMainDashboardBinding;
import com.honeywell.easyset.ui.textview.BoldTextview;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class MainDashboardInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Function reference of arity 3, called as (inflater, parent, attachToParent).
     */
    public static final MainDashboardInflater INSTANCE = new MainDashboardInflater(3, FragmentMainDashboardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentMainDashboardBinding;", 0);

    public MainDashboardInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToParent false makes inflate return the layout root, which is added to viewGroup
        // by hand only when asked; that case needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_main_dashboard, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        int i = 2131296465;
        BoldTextview boldTextview = (BoldTextview) ViewBindings.findChildViewById(root, 2131296465);
        if (boldTextview != null) {
            i = 2131296490;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(root, 2131296490);
            if (bottomNavigationView != null) {
                i = 2131296489;
                TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(root, 2131296489);
                if (tabLayout != null) {
                    i = 2131296530;
                    // The FrameLayout and the view 2131296580 are only checked for presence and
                    // are not passed to the binding; 2131296530 is the id the dashboard's child
                    // fragments are passed with.
                    FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(root, 2131296530);
                    if (frameLayout != null) {
                        i = 2131296580;
                        View topView = ViewBindings.findChildViewById(root, 2131296580);
                        if (topView != null) {
                            return new FragmentMainDashboardBinding((ConstraintLayout) root, boldTextview, bottomNavigationView, tabLayout);
                        }
                    }
                }
            }
        }
        // i holds the id of the first missing child; getResourceName throws
        // Resources.NotFoundException if that id is unknown.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
