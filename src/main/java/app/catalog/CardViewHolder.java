/*
 * Holds an item card's binding for a RecyclerView row, using the binding's root as the row view.
 */
package app.catalog;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemCardBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ItemCardBinding binding;

    public CardViewHolder(ItemCardBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
