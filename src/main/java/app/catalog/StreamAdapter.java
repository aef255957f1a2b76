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
import androidx.viewbinding.ViewBindings;
import com.soltedex.lite.R;
import databinding.ItemCardBinding;
import r1.W_2;

/**
 * Adapter for content cards. items starts as J2.r_2.n and is only ever replaced as a whole by
 * updateItems.
 */
public final class StreamAdapter extends r1.x_2 {
    public final T2.l_2 onItemClick;
    public final T2.l_2 onItemLongClick;
    public List items;

    public StreamAdapter(ItemActionHandler onItemClick, ItemActionHandler onItemLongClick) {
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
        this.items = J2.r_2.n;
    }

    @Override
    public final int a() {
        return this.items.size();
    }

    @Override
    public final void d(W_2 w_2, int i) {
        CardViewHolder cardViewHolder = (CardViewHolder) w_2;
        ContentItem item = (ContentItem) this.items.get(i);
        ItemCardBinding binding = cardViewHolder.binding;
        ((TextView) binding.name).setText(item.name);
        // Channels show logos fit-centred with logo_pad padding. Other types crop to fill with
        // zero padding, which also resets padding left on a recycled card.
        boolean z = item.type == ContentType.CANAL;
        ImageView ivPoster = (ImageView) binding.poster;
        ivPoster.setScaleType(z ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        int dimensionPixelSize = z ? ivPoster.getResources().getDimensionPixelSize(R.dimen.logo_pad) : 0;
        ivPoster.setPadding(dimensionPixelSize, dimensionPixelSize, dimensionPixelSize, dimensionPixelSize);
        com.bumptech.glide.RequestManager loadReq = com.bumptech.glide.Glide.with(ivPoster);
        String str = item.imageUrl;
        // A URL for which a3.l_2.b0 holds is passed to the request as null.
        String imgUrl = a3.l_2.b0(str) ? null : str;
        loadReq.getClass();
        BaseRequestOptions aVarD = loadReq.asDrawable().load(imgUrl).diskCacheStrategy(DiskCacheStrategy.DATA);
        aVarD.getClass();
        com.bumptech.glide.RequestBuilder aVarJ = (com.bumptech.glide.RequestBuilder) aVarD.dontAnimate();
        aVarJ.getClass();
        com.bumptech.glide.util.Util.assertMainThread();
        // Transformation chosen from the view's scale type
        BaseRequestOptions aVar = aVarJ;
        // A scale-type transformation is added only when no transformation is set and one is
        // allowed. It is applied to a clone, so aVarJ itself stays unchanged.
        if (!aVarJ.isTransformationSet() && aVarJ.isTransformationAllowed() && ivPoster.getScaleType() != null) {
            switch (ivPoster.getScaleType()) {
                case CENTER_CROP:
                    aVar = aVarJ.clone().optionalCenterCrop();
                    break;
                case CENTER_INSIDE:
                    aVar = aVarJ.clone().optionalCenterInside();
                    break;
                case FIT_CENTER:
                case FIT_START:
                case FIT_END:
                    aVar = aVarJ.clone().optionalFitCenter();
                    break;
                case FIT_XY:
                    aVar = aVarJ.clone().optionalCenterInside();
                    break;
                default:
                    break;
            }
        }
        Class transcodeClass = Drawable.class;
        Target target;
        // The target depends on the transcode class: Bitmap uses variant 0 and any Drawable uses
        // variant 1. Any other class throws. This request is built for Drawable.class, so it takes
        // variant 1.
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
        ((com.bumptech.glide.RequestBuilder) aVar).into(target);
        // Listeners are set again on every bind, so a recycled card reports its current item.
        ItemClickListener itemClickListener = new ItemClickListener(this, 0, item);
        View llCard = (LinearLayout) binding.root;
        llCard.setOnClickListener(itemClickListener);
        llCard.setOnLongClickListener(new ItemLongClickListener(this, item));
    }

    @Override
    public final W_2 e(ViewGroup parent) {
        U2.f_2.e(parent, "padre");
        View viewInflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
        // i always holds the ID being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.iv_poster;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.iv_poster);
        if (imageView != null) {
            i = R.id.tv_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.tv_name);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) viewInflate;
                return new CardViewHolder(new ItemCardBinding(linearLayout, imageView, textView, 4));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(i)));
    }

    @Override
    public final void f(W_2 holder) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        U2.f_2.e(cardViewHolder, "celda");
        ItemCardBinding binding = cardViewHolder.binding;
        com.bumptech.glide.RequestManager loadReq = com.bumptech.glide.Glide.with((ImageView) binding.poster);
        loadReq.getClass();
        // A holder handed to f has its poster view cleared before the card is reused.
        loadReq.clear((ImageView) binding.poster);
    }

    public final void updateItems(List newItems) {
        U2.f_2.e(newItems, "nuevos");
        // The given list is kept as is, not copied, and c() then refreshes the views.
        this.items = newItems;
        c();
    }
}
