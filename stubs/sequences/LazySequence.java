package sequences;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/** Stand-in for kotlin.sequences.Sequence (the once-only sequence asSequence makes); hands on to it. */
public final class LazySequence implements Sequence {
    private final Sequence sequence;

    public LazySequence(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator iterator() {
        return sequence.iterator();
    }
}
