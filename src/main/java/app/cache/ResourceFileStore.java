package app.cache;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.cache.DiskCache;

import java.io.File;

/**
 * Stores files and looks them up by key.
 */
public interface ResourceFileStore {
  void write(final Key key, final DiskCache.Writer writer);

  /**
   * Returns the file kept for key.
   */
  File getFile(final Key key);
}
