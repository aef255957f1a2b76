/*
 * Long-click handler for one card. It passes its ContentItem to the adapter's onItemLongClick
 * function and returns that function's Boolean, which decides whether the press is consumed.
 */
package app.catalog;

import android.view.View;

import app.content.ContentItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemLongClickListener implements View.OnLongClickListener {
    public final StreamAdapter adapter;
    public final ContentItem item;

    public ItemLongClickListener(StreamAdapter adapter, ContentItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        StreamAdapter adapter = this.adapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        ContentItem item = this.item;
        Intrinsics.checkNotNullParameter(item, "$item");
        return (Boolean) adapter.onItemLongClick.invoke(item);
    }
}
