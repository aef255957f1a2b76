package F1;

/**
 * Stand-in for Glide's DiskCacheWriteLocker.WriteLock (private in the library) under its minified
 * name: the object ObjectPool hands out and keeps.
 */
public final class b_2 {
}
