/*
 * Holds the maintenance layout's root ConstraintLayout and its RecyclerView, both fixed at
 * construction; getRoot, the a_2 method, returns the root.
 */
package com.honeywell.easyset.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import v0.a_2;

/** The maintenance tab (layout fragment_maintenance): the list of maintenance entries. */
public final class FragmentMaintenanceBinding implements a_2 {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public FragmentMaintenanceBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
