/*
 * Keeps reusable objects in one ArrayDeque, with every access locked on the deque itself. obtain
 * polls a WriteLock or makes a new one when the deque is empty, recycle offers one back only while
 * fewer than 10 are held, and release clears a GifHeaderParser before pooling it.
 */
package app.cache;

import glide.WriteLock;

import glide.GlideUtil;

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
          char[] chars = GlideUtil.HEX_CHAR_ARRAY;
          items = new ArrayDeque<>(0);
          return;
        }
      default:
        items = new ArrayDeque<>();
        return;
    }
  }

  public WriteLock obtain() {
    synchronized (items) {
      final WriteLock object = (WriteLock) items.poll();
      return object == null ? new WriteLock() : object;
    }
  }

  public void recycle(WriteLock object) {
    synchronized (items) {
      // At 10 pooled items the offered object is not kept.
      if (items.size() < 0xa) {
        items.offer(object);
      }
    }
  }

  /**
   * Clears rawData and header before pooling. Unlike recycle, there is no size cap here.
   */
  public void release(GifHeaderParser object) {
    synchronized (items) {
      object.clear();
      items.offer(object);
    }
  }
}
