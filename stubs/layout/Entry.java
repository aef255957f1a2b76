package layout;

/** Stand-in for the library entry class sorted by its int order (ItemComparator kind 4). */
public final class Entry {
    public int order;
}
