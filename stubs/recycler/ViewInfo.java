package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's GapWorker.Task (package-private in the library) under this name:
 * recycler = view, fixed = neededNextFrame, offset = viewVelocity, index = distanceToItem.
 */
public final class ViewInfo {
    public RecyclerView recycler;
    public boolean fixed;
    public int offset;
    public int index;
}
