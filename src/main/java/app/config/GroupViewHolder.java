/*
 * Row holder for a GroupListAdapter, keeping the adapter and panel binding that d() uses to style
 * the row and attach its click listener.
 */
package app.config;

import n0.W_2;

import app.ui.binding.PanelBinding;

public final class GroupViewHolder extends W_2 {
    public final GroupListAdapter adapter;
    public final PanelBinding binding;

    public GroupViewHolder(GroupListAdapter adapter, PanelBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
