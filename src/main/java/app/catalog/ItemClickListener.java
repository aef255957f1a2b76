package app.catalog;

import android.view.View;

import app.content.ContentItem;
import r1.W_2;

/**
 * For kind 0, target must be a StreamAdapter and arg a ContentItem. Otherwise target must be a
 * LabelViewHolder and arg an OptionAdapter. A mismatch fails the cast.
 */
public final class ItemClickListener implements View.OnClickListener {
    // 0: stream card click, otherwise: option row click
    public final int kind;
    public final Object target;
    public final Object arg;

    public ItemClickListener(Object obj, int i, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.arg = obj2;
    }

    @Override
    public final void onClick(View v) {
        Object obj = this.target;
        switch (this.kind) {
            case 0:
                StreamAdapter streamAdapter = (StreamAdapter) obj;
                U2.f_2.e(streamAdapter, "this$0");
                ContentItem item = (ContentItem) this.arg;
                U2.f_2.e(item, "$item");
                streamAdapter.onItemClick.c(item);
                return;
            default:
                W_2 holder = (LabelViewHolder) obj;
                U2.f_2.e(holder, "$celda");
                OptionAdapter optionAdapter = (OptionAdapter) this.arg;
                U2.f_2.e(optionAdapter, "this$0");
                int position = holder.b();
                // A position of -1 means the holder has no position right now, so the click is
                // dropped.
                if (position != -1) {
                    int previous = optionAdapter.selectedIndex;
                    // Both the old and the new position are refreshed. Clicking the row that
                    // is already selected skips this step but still fires onItemClick.
                    if (position != previous) {
                        optionAdapter.selectedIndex = position;
                        optionAdapter.notifyItemChanged(previous);
                        optionAdapter.notifyItemChanged(position);
                    }
                    Integer value = Integer.valueOf(position);
                    optionAdapter.onItemClick.c(value);
                }
                return;
        }
    }
}
