/*
 * Finds and types the views of the fragment_dashboard layout. inflate creates the layout and hands
 * it to bind. bind looks up each required id under the root, stops at the first missing one and
 * casts the results into the constructor, wrapping three sub-layouts in DataLayoutBinding. The
 * constructor only stores references, and getRoot returns the root layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;
import androidx.viewbinding.ViewBindings;

import com.honeywell.easyset.R;

/**
 * Views of the UDC dashboard (layout fragment_dashboard) as AlarmFragment uses them: mode, alarm,
 * DI and DO texts, and the PV, SP and OUT rows.
 */
public final class FragmentDashboardBinding implements a_2 {
    public final ConstraintLayout root;
    public final TextView tvStatus;
    public final TextView tvMode;
    public final TextView tvManual;
    public final TextView tvAlarm;
    public final TextView tvAlarmLabel;
    public final TextView tvAlarmState;
    public final TextView tvDiLabel;
    public final TextView tvDiCount;
    public final TextView tvDiState;
    public final TextView tvDoLabel;
    public final TextView tvDoCount;
    public final TextView tvDoState;
    /**
     * Typed as a plain View; it is the only lookup result passed on without a cast.
     */
    public final View viewAboveAlarm;
    /**
     * Three included sub-layouts, each wrapped by DataLayoutBinding.bind rather than stored as a
     * raw view.
     */
    public final DataLayoutBinding dataLayoutShort;
    public final DataLayoutBinding dataLayout;
    public final DataLayoutBinding dataLayout3;
    public final TextView textViewOutVal;
    public final TextView unit3;

    public FragmentDashboardBinding(ConstraintLayout root, TextView tvStatus, TextView tvMode, TextView tvManual, TextView tvAlarm, TextView tvAlarmLabel, TextView tvAlarmState, TextView tvDiLabel, TextView tvDiCount, TextView tvDiState, TextView tvDoLabel, TextView tvDoCount, TextView tvDoState, View viewAboveAlarm, DataLayoutBinding dataLayoutShort, DataLayoutBinding dataLayout, DataLayoutBinding dataLayout3, TextView textViewOutVal, TextView unit3) {
        this.root = root;
        this.tvStatus = tvStatus;
        this.tvMode = tvMode;
        this.tvManual = tvManual;
        this.tvAlarm = tvAlarm;
        this.tvAlarmLabel = tvAlarmLabel;
        this.tvAlarmState = tvAlarmState;
        this.tvDiLabel = tvDiLabel;
        this.tvDiCount = tvDiCount;
        this.tvDiState = tvDiState;
        this.tvDoLabel = tvDoLabel;
        this.tvDoCount = tvDoCount;
        this.tvDoState = tvDoState;
        this.viewAboveAlarm = viewAboveAlarm;
        this.dataLayoutShort = dataLayoutShort;
        this.dataLayout = dataLayout;
        this.dataLayout3 = dataLayout3;
        this.textViewOutVal = textViewOutVal;
        this.unit3 = unit3;
    }

    public static FragmentDashboardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false, so the view is added only by the explicit addView
        // below; parent must be non-null when attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentDashboardBinding bind(View root) {
        // Each id's position in this array is the index used in the constructor call below:
        // tvStatus is views[0], viewAboveAlarm views[12], the three data layouts views[13] to
        // views[15], and unit3 views[17]. Adding or reordering an id means updating both places.
        int[] ids = {R.id.tvStatus, R.id.tvMode, R.id.tvManual, R.id.tvAlarm, R.id.tvAlarmLabel, R.id.tvAlarmState, R.id.tvDiLabel, R.id.tvDiCount, R.id.tvDiState, R.id.tvDoLabel, R.id.tvDoCount, R.id.tvDoState, R.id.viewAboveAlarm, R.id.dataLayoutShort, R.id.dataLayout, R.id.dataLayout3, R.id.textViewOutVal, R.id.unit3};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            // A missing view aborts with a NullPointerException that names the id's resource, e.g.
            // "Missing required view with ID: <package>:id/tvMode"; the ids after it are never
            // looked up.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The root is cast to ConstraintLayout, so binding a view whose root is another type
        // throws ClassCastException here.
        return new FragmentDashboardBinding((ConstraintLayout) root, (TextView) views[0], (TextView) views[1], (TextView) views[2], (TextView) views[3], (TextView) views[4], (TextView) views[5], (TextView) views[6], (TextView) views[7], (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11], views[12], DataLayoutBinding.bind(views[13]), DataLayoutBinding.bind(views[14]), DataLayoutBinding.bind(views[15]), (TextView) views[16], (TextView) views[17]);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
