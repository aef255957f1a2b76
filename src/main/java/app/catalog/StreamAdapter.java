/*
 * Shows ContentItem cards in a RecyclerView. onCreateViewHolder inflates the card layout and
 * checks for its poster and name views. onBindViewHolder sets the name, picks poster scaling from
 * the content type, starts a Glide image load and attaches fresh click listeners, and
 * onViewRecycled clears that load. Clicks reach the two functions given to the constructor through
 * ItemClickListener and ItemLongClickListener, which hold this adapter and the bound item.
 */
package app.catalog;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;

import app.content.ContentItem;
import app.content.ContentType;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.soltedex.lite.R;
import databinding.ItemCardBinding;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Adapter for content cards. items starts as EmptyList.INSTANCE and is only ever replaced as a whole by
 * updateItems.
 */
public final class StreamAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;
    public List items;

    public StreamAdapter(Function1 onItemClick, Function1 onItemLongClick) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.items = EmptyList.INSTANCE;
    }

    @Override
    public final int getItemCount() {
        // An empty list, including the initial EmptyList.INSTANCE, shows no cards.
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // Each bind reads items as it is now, so after updateItems a row shows the new list's
        // entry.
        ContentItem item = (ContentItem) this.items.get(position);
        ItemCardBinding binding = cardViewHolder.binding;
        binding.name.setText(item.name);
        boolean isChannel = item.type == ContentType.CANAL;
        ImageView ivPoster = binding.poster;
        // Channel logos fit inside the view with logo_pad padding; other types crop to fill the
        // view with no padding.
        ivPoster.setScaleType(isChannel ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        int padding = isChannel ? ivPoster.getResources().getDimensionPixelSize(R.dimen.logo_pad) : 0;
        // Padding is set on every bind, including to 0, so a recycled holder never keeps a
        // channel's padding.
        ivPoster.setPadding(padding, padding, padding, padding);
        com.bumptech.glide.RequestManager loadReq = com.bumptech.glide.Glide.with(ivPoster);
        String url = item.imageUrl;
        // A URL for which StringsKt.isBlank holds is passed to the request as null.
        String imgUrl = StringsKt.isBlank(url) ? null : url;
        // DATA keeps the downloaded source data in Glide's disk cache, and dontAnimate below turns
        // off the load transition.
        BaseRequestOptions cachedOptions = loadReq.asDrawable().load(imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
        com.bumptech.glide.RequestBuilder request = (com.bumptech.glide.RequestBuilder) cachedOptions.dontAnimate();
        // Glide throws if this runs off the main thread.
        com.bumptech.glide.util.Util.assertMainThread();
        // Transformation chosen from the view's scale type
        BaseRequestOptions scaledRequest = request;
        // A scale-type transformation is added only when no transformation is set and one is
        // allowed. It is applied to a clone, so request itself stays unchanged.
        if (!request.isTransformationSet() && request.isTransformationAllowed() && ivPoster.getScaleType() != null) {
            // The scale type was just set in this bind, so a channel takes the FIT_CENTER branch
            // and any other type takes the CENTER_CROP branch.
            switch (ivPoster.getScaleType()) {
                case CENTER_CROP:
                    scaledRequest = request.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    scaledRequest = request.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    scaledRequest = request.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    scaledRequest = request.clone().optionalCenterInside();
                    break;
                default:
                    break;
            }
        }
        // With Drawable as the transcode class, the load goes into a DrawableImageViewTarget.
        Class transcodeClass = Drawable.class;
        Target target;
        if (Bitmap.class.equals(transcodeClass)) {
            target = new BitmapImageViewTarget(ivPoster);
        } else {
            if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                StringBuilder sb = new StringBuilder("Unhandled class: ");
                sb.append(transcodeClass);
                sb.append(", try .as*(Class).transcode(ResourceTranscoder)");
                throw new IllegalArgumentException(sb.toString());
            }
            target = new DrawableImageViewTarget(ivPoster);
        }
        ((com.bumptech.glide.RequestBuilder) scaledRequest).into(target);
        // Listeners are made anew on every bind, so a recycled card reports the item it shows now.
        ItemClickListener itemClickListener = new ItemClickListener(this, 0, item);
        View llCard = binding.root;
        llCard.setOnClickListener(itemClickListener);
        llCard.setOnLongClickListener(new ItemLongClickListener(this, item));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "padre");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        // missingId always holds the ID being looked up, so the exception names the first view that is
        // missing.
        int missingId = R.id.iv_poster;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(cardView, R.id.iv_poster);
        if (imageView != null) {
            missingId = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(cardView, R.id.tv_name);
            if (textView != null) {
                // The layout root is cast to LinearLayout, so the card layout must have that root.
                LinearLayout linearLayout = (LinearLayout) cardView;
                return new CardViewHolder(new ItemCardBinding(linearLayout, imageView, textView, 4));
            }
        }
        // Reached when either lookup returns null; the message carries the full resource name of
        // the missing ID.
        throw new NullPointerException("Missing required view with ID: ".concat(cardView.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        Intrinsics.checkNotNullParameter(cardViewHolder, "celda");
        ItemCardBinding binding = cardViewHolder.binding;
        com.bumptech.glide.RequestManager loadReq = com.bumptech.glide.Glide.with(binding.poster);
        // A holder handed to onViewRecycled has its poster view cleared before the card is reused.
        loadReq.clear(binding.poster);
    }

    public final void updateItems(List newItems) {
        // A null list throws before items or the view changes.
        Intrinsics.checkNotNullParameter(newItems, "nuevos");
        // The given list is kept as is, not copied, and notifyDataSetChanged() then refreshes the views.
        this.items = newItems;
        notifyDataSetChanged();
    }
}
