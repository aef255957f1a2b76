package app.catalog;

import android.widget.LinearLayout;

import databinding.ItemCardBinding;
import r1.W_2;

/**
 * Holds the item_card binding. Its root LinearLayout is the holder's view.
 */
public final class CardViewHolder extends W_2 {
    public final ItemCardBinding binding;

    public CardViewHolder(ItemCardBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
