package app.catalog;

import android.widget.LinearLayout;

import r1.W_2;

/**
 * Holds the item_card binding. Its root LinearLayout is the holder's view.
 */
public final class CardViewHolder extends W_2 {
    public final D1.c_2 binding;

    public CardViewHolder(D1.c_2 binding) {
        super((LinearLayout) binding.o);
        this.binding = binding;
    }
}
