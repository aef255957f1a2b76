package app.catalog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.content.ContentItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * For kind 0, target must be a StreamAdapter and arg a ContentItem. Otherwise target must be a
 * LabelViewHolder and arg an OptionAdapter. A mismatch fails the cast.
 */
public final class ItemClickListener implements View.OnClickListener {
    // 0: stream card click, otherwise: option row click
    public final int kind;
    public final Object target;
    public final Object arg;

    public ItemClickListener(Object target, int kind, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void onClick(View v) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                StreamAdapter streamAdapter = (StreamAdapter) target;
                Intrinsics.checkNotNullParameter(streamAdapter, "this$0");
                ContentItem item = (ContentItem) this.arg;
                Intrinsics.checkNotNullParameter(item, "$item");
                streamAdapter.onItemClick.invoke(item);
                return;
            default:
                LabelViewHolder holder = (LabelViewHolder) target;
                Intrinsics.checkNotNullParameter(holder, "$celda");
                OptionAdapter optionAdapter = (OptionAdapter) this.arg;
                Intrinsics.checkNotNullParameter(optionAdapter, "this$0");
                int position = holder.getBindingAdapterPosition();
                // NO_POSITION means the holder has no position right now, so the click is
                // dropped.
                if (position != RecyclerView.NO_POSITION) {
                    int previous = optionAdapter.selectedIndex;
                    // Both the old and the new position are refreshed. Clicking the row that
                    // is already selected skips this step but still fires onItemClick.
                    if (position != previous) {
                        optionAdapter.selectedIndex = position;
                        optionAdapter.notifyItemChanged(previous);
                        optionAdapter.notifyItemChanged(position);
                    }
                    Integer value = Integer.valueOf(position);
                    optionAdapter.onItemClick.invoke(value);
                }
                return;
        }
    }
}
