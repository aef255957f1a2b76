package base;

/** Stand-in for kotlin.Triple(first, second, third), its parts read as action / type / idKey. */
public final class Endpoint {
    public final Object action;
    public final Object type;
    public final Object idKey;

    public Endpoint(Object action, Object type, Object idKey) {
        this.action = action;
        this.type = type;
        this.idKey = idKey;
    }
}
