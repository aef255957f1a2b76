package app.cache;

import android.content.ComponentCallbacks2;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache.ResourceRemovedListener;

import com.bumptech.glide.util.LruCache;

/**
 * A size limited cache.
 */
public final class SizeLimitedCache extends LruCache {

  public ResourceRemovedListener listener;

  public SizeLimitedCache(long size) {
    super(size);
  }

  @Override
  public final int getSize(final Object value) {
    final Resource resource = (Resource) value;
    // A null value counts as size 1. Otherwise the value's own getSize() is its size.
    return resource == null ? 1 : resource.getSize();
  }

  @Override
  public final void onItemEvicted(final Object key, final Object oldValue) {
    final ResourceRemovedListener listener = this.listener;
    // Nothing is forwarded when no listener is set or oldValue is null.
    if (listener != null && oldValue != null) {
      listener.onResourceRemoved((Resource) oldValue);
    }
  }

  @SuppressWarnings("deprecation")
  public final void trimMemory(final int level) {
    // TRIM_MEMORY_BACKGROUND and up calls trimToSize with 0. TRIM_MEMORY_UI_HIDDEN and up, or exactly
    // TRIM_MEMORY_RUNNING_CRITICAL, calls it with half of maxSize.
    if (level >= ComponentCallbacks2.TRIM_MEMORY_BACKGROUND) {
      trimToSize(0);
    } else if (level >= ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN
        || level == ComponentCallbacks2.TRIM_MEMORY_RUNNING_CRITICAL) {
      long maxSize;
      synchronized (this) {
        maxSize = getMaxSize();
      }
      trimToSize(maxSize / 2);
    }
  }
}
