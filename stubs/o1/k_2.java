package o1;

import android.view.View;

/**
 * Stand-in for PlayerControlView.SettingViewHolder (private in Media3 UI) under its minified name:
 * a RecyclerView holder (b() = getBindingAdapterPosition()) whose x is its PlayerControlView.
 */
public final class k_2 extends r1.W_2 {
    public final r_2 x;

    public k_2(View itemView, r_2 controlView) {
        super(itemView);
        this.x = controlView;
    }
}
