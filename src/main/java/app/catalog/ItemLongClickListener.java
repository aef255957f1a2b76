package app.catalog;

import android.view.View;

import app.content.ContentItem;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final StreamAdapter adapter;
    public final ContentItem item;

    public ItemLongClickListener(StreamAdapter streamAdapter, ContentItem contentItem) {
        this.adapter = streamAdapter;
        this.item = contentItem;
    }

    @Override
    public final boolean onLongClick(View v) {
        StreamAdapter adapter = this.adapter;
        U2.f_2.e(adapter, "this$0");
        ContentItem item = this.item;
        U2.f_2.e(item, "$item");
        // The callback's result is returned unboxed, so it must never be null.
        return (Boolean) adapter.onItemLongClick.c(item);
    }
}
