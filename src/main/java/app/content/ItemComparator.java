/*
 * Orders several unrelated element types and picks the rule from the kind given to the
 * constructor: numeric strings, episodes by number, views by top edge, prefetch tasks by priority,
 * entries by order, and views by elevation. Each branch casts both arguments to its own type, so
 * an instance must only be used on elements of the type its kind expects.
 */
package app.content;

import androidx.core.view.ViewCompat;
import views.ViewStates;

import kotlin.text.StringsKt;

import layout.Entry;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import recycler.GapWorkerTask;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        int result = 1;
        int comparison = 0;
        // kind elige el criterio de orden.
        switch (kind) {
            case 0:
                // Text that does not parse as an int gets Integer.MAX_VALUE, so it sorts after
                // every number and ties with other non-numeric text; for example "10", "2", "x"
                // sorts to "2", "10", "x".
                String lhsText = (String) lhs;
                Intrinsics.checkNotNull(lhsText);
                Integer lhsNumber = StringsKt.toIntOrNull(lhsText);
                int lhsKey = lhsNumber != null ? lhsNumber.intValue() : Integer.MAX_VALUE;
                String rhsText = (String) rhs;
                Intrinsics.checkNotNull(rhsText);
                Integer rhsNumber = StringsKt.toIntOrNull(rhsText);
                int rhsKey = rhsNumber != null ? rhsNumber.intValue() : Integer.MAX_VALUE;
                return lhsKey != rhsKey ? ((Comparable) lhsKey).compareTo(rhsKey) : comparison;
            case 1:
                // Same rule as kind 0, applied to each episode's number text, so episodes with a
                // missing or non-numeric number sort last.
                Integer lhsEpisodeNumber = StringsKt.toIntOrNull(((Episode) lhs).number);
                int lhsEpisodeKey = lhsEpisodeNumber != null ? lhsEpisodeNumber.intValue() : Integer.MAX_VALUE;
                Integer rhsEpisodeNumber = StringsKt.toIntOrNull(((Episode) rhs).number);
                int rhsEpisodeKey = rhsEpisodeNumber != null ? rhsEpisodeNumber.intValue() : Integer.MAX_VALUE;
                return lhsEpisodeKey != rhsEpisodeKey ? ((Comparable) lhsEpisodeKey).compareTo(rhsEpisodeKey) : comparison;
            case 2:
                View lhsView = (View) lhs;
                View rhsView = (View) rhs;
                // Ascending by top edge, so the view placed higher comes first.
                return lhsView.getTop() - rhsView.getTop();
            case 3:
                GapWorkerTask lhsTask = (GapWorkerTask) lhs;
                GapWorkerTask rhsTask = (GapWorkerTask) rhs;
                RecyclerView lhsTaskView = lhsTask.view;
                // The XOR is 0 when both tasks have a view or both lack one; otherwise the task
                // that has a view sorts first.
                if (((lhsTaskView == null ? 1 : 0) ^ (rhsTask.view == null ? 1 : 0)) == 0) {
                    boolean neededNextFrame = lhsTask.neededNextFrame;
                    if (neededNextFrame == rhsTask.neededNextFrame) {
                        // The operands are reversed so the larger velocity comes first: lhs 5 and
                        // rhs 8 give 3, so rhs sorts ahead. Equal velocities fall through to the
                        // smaller distanceToItem first.
                        int deltaViewVelocity = rhsTask.viewVelocity - lhsTask.viewVelocity;
                        if (deltaViewVelocity != 0) {
                            return deltaViewVelocity;
                        }
                        int deltaDistanceToItem = lhsTask.distanceToItem - rhsTask.distanceToItem;
                        return deltaDistanceToItem != 0 ? deltaDistanceToItem : comparison;
                    }
                    // When the two tasks differ here, the one needed next frame sorts first.
                    if (neededNextFrame) {
                        result = -1;
                    }
                    return result;
                }
                if (lhsTaskView != null) {
                    result = -1;
                }
                return result;
            case 4:
                Entry lhsEntry = (Entry) lhs;
                Entry rhsEntry = (Entry) rhs;
                // Ascending by order.
                return lhsEntry.order - rhsEntry.order;
            default:
                View lhsChild = (View) lhs;
                View rhsChild = (View) rhs;
                WeakHashMap weakHashMap = ViewStates.tags;
                // Descending by Z, so the most raised view comes first: lhsZ 4 and rhsZ 2 give -1.
                float lhsZ = ViewCompat.getZ(lhsChild);
                float rhsZ = ViewCompat.getZ(rhsChild);
                if (lhsZ > rhsZ) {
                    comparison = -1;
                } else if (lhsZ < rhsZ) {
                    comparison = 1;
                }
                return comparison;
        }
    }
}
