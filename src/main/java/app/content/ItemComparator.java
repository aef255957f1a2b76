package app.content;

import views.ViewDepth;
import views.ViewStates;

import text.Numbers;

import layout.Entry;

import runtime.KotlinIntrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Comparator;
import java.util.WeakHashMap;

import recycler.ViewInfo;

public final class ItemComparator implements Comparator {
    public final int kind;

    public ItemComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object o1) {
        int result = 1;
        int zero = 0;
        // kind elige el criterio de orden.
        switch (kind) {
            case 0:
                String string = (String) o;
                KotlinIntrinsics.checkNotNull(string);
                Integer orNull = Numbers.toIntOrNull(string);
                int key = orNull != null ? orNull.intValue() : Integer.MAX_VALUE;
                String string2 = (String) o1;
                KotlinIntrinsics.checkNotNull(string2);
                Integer orNull2 = Numbers.toIntOrNull(string2);
                int intOrNull = orNull2 != null ? orNull2.intValue() : Integer.MAX_VALUE;
                return key != intOrNull ? ((Comparable) key).compareTo(intOrNull) : zero;
            case 1:
                Integer orNull3 = Numbers.toIntOrNull(((Episode) o).number);
                int key3 = orNull3 != null ? orNull3.intValue() : Integer.MAX_VALUE;
                Integer orNull4 = Numbers.toIntOrNull(((Episode) o1).number);
                int intOrNull2 = orNull4 != null ? orNull4.intValue() : Integer.MAX_VALUE;
                return key3 != intOrNull2 ? ((Comparable) key3).compareTo(intOrNull2) : zero;
            case 2:
                View other = (View) o;
                View other2 = (View) o1;
                return other.getTop() - other2.getTop();
            case 3:
                ViewInfo info = (ViewInfo) o;
                ViewInfo other3 = (ViewInfo) o1;
                RecyclerView recycle = info.recycler;
                if (((recycle == null ? 1 : 0) ^ (other3.recycler == null ? 1 : 0)) == 0) {
                    boolean fixed = info.fixed;
                    if (fixed == other3.fixed) {
                        int offset = other3.offset - info.offset;
                        if (offset != 0) {
                            return offset;
                        }
                        int index = info.index - other3.index;
                        return index != 0 ? index : zero;
                    }
                    if (fixed) {
                        result = -1;
                    }
                    return result;
                }
                if (recycle != null) {
                    result = -1;
                }
                return result;
            case 4:
                Entry entry = (Entry) o;
                Entry entry2 = (Entry) o1;
                return entry.order - entry2.order;
            default:
                View other8 = (View) o;
                View other9 = (View) o1;
                WeakHashMap weakHashMap = ViewStates.tags;
                float z = ViewDepth.getZ(other8);
                float z2 = ViewDepth.getZ(other9);
                if (z > z2) {
                    zero = -1;
                } else if (z < z2) {
                    zero = 1;
                }
                return zero;
        }
    }
}
