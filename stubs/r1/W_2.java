package r1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Stand-in subclass of RecyclerView.ViewHolder under its minified name: b() is getBindingAdapterPosition(). */
public abstract class W_2 extends RecyclerView.ViewHolder {
    public W_2(View itemView) {
        super(itemView);
    }

    public final int b() {
        return getBindingAdapterPosition();
    }
}
