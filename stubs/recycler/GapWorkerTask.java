package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for RecyclerView's GapWorker.Task (package-private in the library), with the fields its
 * prefetch-order comparator reads.
 */
public final class GapWorkerTask {
    public RecyclerView view;
    public boolean neededNextFrame;
    public int viewVelocity;
    public int distanceToItem;
}
