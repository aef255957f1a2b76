package J2;

import java.util.AbstractList;
import java.util.List;

/** Stand-in for kotlin.collections.ArrayAsCollection(values, isVarargs): the array seen as a list (kotlin.collections.ArraysKt.asList). */
public final class f_2 extends AbstractList {
    private final List values;

    public f_2(Object[] values, boolean isVarargs) {
        this.values = kotlin.collections.ArraysKt.asList(values);
    }

    @Override
    public Object get(int index) {
        return values.get(index);
    }

    @Override
    public int size() {
        return values.size();
    }
}
