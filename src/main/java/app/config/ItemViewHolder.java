/*
 * Holds one parameter row's binding and its owning adapter for the list; textWatcher starts as
 * null and is not set here.
 */
package app.config;

import n0.W_2;

import app.ui.binding.ParameterItemBinding;

public final class ItemViewHolder extends W_2 {
    public final ParameterItemBinding binding;
    public final ParameterListAdapter owner;
    public ValueTextWatcher textWatcher;

    public ItemViewHolder(ParameterListAdapter owner, ParameterItemBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
    }
}
