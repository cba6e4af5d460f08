package com.honeywell.easyset.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

/** The offline dashboard (layout fragment_dashboard_offline): a static layout, only its root. */
public final class FragmentDashboardOfflineBinding implements a_2 {
    public final ConstraintLayout root;

    public FragmentDashboardOfflineBinding(ConstraintLayout root) {
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
