package r1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in subclass of RecyclerView.Adapter under its minified name. It maps the minified members
 * onto the real ones: a() getItemCount, d onBindViewHolder, e onCreateViewHolder (the view type is
 * not used), f onViewRecycled, c() notifyDataSetChanged.
 */
public abstract class x_2 extends RecyclerView.Adapter<W_2> {
    public abstract int a();

    public abstract void d(W_2 holder, int position);

    public abstract W_2 e(ViewGroup parent);

    public void f(W_2 holder) {
    }

    public final void c() {
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(W_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final W_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e(parent);
    }

    @Override
    public final void onViewRecycled(W_2 holder) {
        f(holder);
    }
}
