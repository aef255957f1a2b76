package glide;

/**
 * Stand-in for Glide's DiskCacheWriteLocker.WriteLock (private in the library): the object
 * ObjectPool hands out and keeps.
 */
public final class WriteLock {
}
