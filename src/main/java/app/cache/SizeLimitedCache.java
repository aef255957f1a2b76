package app.cache;

import D1.C_2;
import D1.o_2;

import F1.f_2;

import X1.l_2;

/**
 * A size limited cache.
 */
public final class SizeLimitedCache extends l_2 {

  public f_2 listener;

  public SizeLimitedCache(long size) {
    super(size);
  }

  @Override
  public final int b(final Object value) {
    final C_2 resource = (C_2) value;
    // A null value counts as size 1. Otherwise the value's own b() is its size.
    return resource == null ? 1 : resource.b();
  }

  @Override
  public final void c(final Object key, final Object oldValue) {
    final f_2 listener = this.listener;
    // Nothing is forwarded when no listener is set or oldValue is null.
    if (listener != null && oldValue != null) {
      ((o_2) listener).e.e((C_2) oldValue, true);
    }
  }

  public final void trimMemory(final int level) {
    // Level 0x28 and up calls e with 0. Level 0x14 and up, or exactly 0xf, calls it with half of
    // b.
    if (level >= 0x28) {
      e(0);
    } else if (level >= 0x14 || level == 0xf) {
      long maxSize;
      synchronized (this) {
        maxSize = this.b;
      }
      e(maxSize / 2);
    }
  }
}
