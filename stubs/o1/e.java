package o1;

/**
 * Stand-in for PlayerControlView.TrackSelectionAdapter (private in Media3 UI) under its minified
 * name: g is its PlayerControlView.
 */
public final class e {
    public final r_2 g;

    public e(r_2 controlView) {
        this.g = controlView;
    }
}
