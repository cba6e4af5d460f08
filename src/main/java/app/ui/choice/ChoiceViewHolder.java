package app.ui.choice;

import n0.W_2;

import app.ble.ItemAdapter;
import app.ui.binding.ConstraintItemBinding;

/**
 * One choice row (title, subtitle, description) of an ItemAdapter list, with the adapter that
 * handles its click.
 */
public final class ChoiceViewHolder extends W_2 {
    public final ItemAdapter adapter;
    public final ConstraintItemBinding binding;

    public ChoiceViewHolder(ItemAdapter adapter, ConstraintItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
