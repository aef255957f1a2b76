package app.cache;

import F1.b_2;

import X1.p_2;

import com.bumptech.glide.gifdecoder.GifHeaderParser;

import java.util.ArrayDeque;

/**
 * Pool of reusable objects.
 */
public final class ObjectPool {
  public final ArrayDeque items;

  public ObjectPool(int mode) {
    switch (mode) {
      case 1:
        {
          char[] chars = p_2.a;
          items = new ArrayDeque<>(0);
          return;
        }
      default:
        items = new ArrayDeque<>();
        return;
    }
  }

  public b_2 obtain() {
    synchronized (items) {
      final b_2 object = (b_2) items.poll();
      // An empty pool hands out a new object.
      return object == null ? new b_2() : object;
    }
  }

  public void recycle(b_2 object) {
    synchronized (items) {
      // The pool holds at most 0xa objects, and extras are dropped.
      if (items.size() < 0xa) {
        items.offer(object);
      }
    }
  }

  /**
   * Clears b and c before pooling. Unlike recycle, there is no size cap here.
   */
  public void release(GifHeaderParser object) {
    synchronized (items) {
      object.clear();
      items.offer(object);
    }
  }
}
