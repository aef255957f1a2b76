package media3ui;

/**
 * Stand-in for PlayerControlView.TrackSelectionAdapter (private in Media3 UI), with the
 * PlayerControlView it belongs to.
 */
public final class TrackSelectionAdapter {
    public final PlayerControlView playerControlView;

    public TrackSelectionAdapter(PlayerControlView playerControlView) {
        this.playerControlView = playerControlView;
    }
}
