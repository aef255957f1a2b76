package sequences;

import java.util.Iterator;

import kotlin.sequences.SequencesKt;

/** Stand-in for kotlin.sequences.SequencesKt.asSequence(Iterator); hands on to it. */
public final class Sequences {
    private Sequences() {}

    public static LazySequence asSequence(Iterator iterator) {
        return new LazySequence(SequencesKt.asSequence(iterator));
    }
}
