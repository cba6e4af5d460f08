/*
 * Keeps an adapter and a row binding together. The binding's root is passed to the superclass and
 * must be a ConstraintLayout, or the cast throws.
 */
package app.download;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ble.ItemAdapter;
import app.ui.binding.RelativeHeaderBinding;

public final class ViewHolder extends n0.W_2 {

    public final ItemAdapter owner;
    public final RelativeHeaderBinding binding;

    public ViewHolder(ItemAdapter adapter, RelativeHeaderBinding binding) {
        super((ConstraintLayout) binding.root);
        this.owner = adapter;
        this.binding = binding;
    }
}
