package media3ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for PlayerControlView.SettingViewHolder (private in Media3 UI): a RecyclerView holder
 * of one settings row, with the PlayerControlView it belongs to.
 */
public final class SettingViewHolder extends RecyclerView.ViewHolder {
    public final PlayerControlView playerControlView;

    public SettingViewHolder(View itemView, PlayerControlView playerControlView) {
        super(itemView);
        this.playerControlView = playerControlView;
    }
}
