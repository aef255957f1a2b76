package app.cache;

import java.io.File;

/**
 * Stores files and looks them up by key.
 */
public interface ResourceFileStore {
  void write(final B1.g_2 key, final D1.c_2 writer);

  /**
   * Returns the file kept for key.
   */
  File getFile(final B1.g_2 key);
}
