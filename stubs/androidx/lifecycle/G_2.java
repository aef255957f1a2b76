package androidx.lifecycle;

/** Stand-in for androidx.lifecycle.LifecycleOwnerKt under its minified name: e is getLifecycleScope. */
public final class G_2 {
    private G_2() {}

    public static LifecycleCoroutineScope e(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }
}
