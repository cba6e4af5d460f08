/*
 * Row holder for an ItemAdapter: it gives the panel binding's root to its superclass and keeps the
 * adapter and binding for later binding.
 */
package app.config;

import n0.W_2;

import app.ble.ItemAdapter;
import app.ui.binding.PanelBinding;

public final class ConfigViewHolder extends W_2 {
    public final ItemAdapter adapter;
    public final PanelBinding binding;

    public ConfigViewHolder(ItemAdapter adapter, PanelBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
