/*
 * Inflates the offline dashboard layout and wraps its root in a FragmentDashboardOfflineBinding.
 * No child views are looked up, so the missing-view exception of the other inflaters cannot occur
 * here.
 */
package app.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.honeywell.easyset.R;
import com.honeywell.easyset.databinding.FragmentDashboardOfflineBinding;

import java.util.Objects;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class OfflineDashboardInflater extends FunctionReferenceImpl implements Function3 {
    public static final OfflineDashboardInflater INSTANCE = new OfflineDashboardInflater(3, FragmentDashboardOfflineBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/honeywell/easyset/databinding/FragmentDashboardOfflineBinding;", 0);

    public OfflineDashboardInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean attachToParent = ((Boolean) attachArg).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToParent false keeps the returned View as the layout root; it is added to
        // viewGroup only when asked, which then needs a non-null viewGroup.
        View root = layoutInflater.inflate(R.layout.fragment_dashboard_offline, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        Objects.requireNonNull(root, "rootView");
        // The root must be a ConstraintLayout or the cast throws ClassCastException.
        return new FragmentDashboardOfflineBinding((ConstraintLayout) root);
    }
}
