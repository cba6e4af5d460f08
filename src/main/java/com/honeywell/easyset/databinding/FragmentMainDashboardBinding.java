package com.honeywell.easyset.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import v0.a_2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.honeywell.easyset.ui.textview.BoldTextview;

/**
 * Views of the home dashboard (layout fragment_main_dashboard); its child dashboards go into the
 * container 2131296530, which MainDashboardInflater checks but does not keep.
 */
public final class FragmentMainDashboardBinding implements a_2 {
    public final ConstraintLayout root;
    public final BoldTextview title;
    public final BottomNavigationView bottomNavigation;
    public final TabLayout tabLayout;

    public FragmentMainDashboardBinding(ConstraintLayout root, BoldTextview title, BottomNavigationView bottomNavigation, TabLayout tabLayout) {
        this.root = root;
        this.title = title;
        this.bottomNavigation = bottomNavigation;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
