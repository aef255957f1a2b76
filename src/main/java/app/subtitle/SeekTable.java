/*
 * Maps playback times to byte offsets through two parallel arrays for a SeekMap. The constructor
 * requires equal lengths, treats an empty table as unseekable, and when the first time is after 0
 * prepends a point at time 0 and offset 0. getSeekPoints binary-searches the ascending times for
 * the last one not after the request and pairs it with the next point when the request falls
 * between them.
 */
package app.subtitle;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekMap.SeekPoints;
import androidx.media3.extractor.SeekPoint;

public final class SeekTable implements SeekMap {
  public final boolean seekable;
  public final long[] offsets;
  public final long durationUs;
  public final long[] timesUs;

  @SuppressWarnings("deprecation")
  public SeekTable(final long durationUs, final long[] offsets, final long[] timesUs) {
    Assertions.checkArgument(offsets.length == timesUs.length);
    final int length = timesUs.length;
    final boolean seekable = length > 0;
    if ((this.seekable = seekable) && timesUs[0] > 0L) {
      // Prepends a seek point at time 0, position 0.
      final int n = length + 1;
      // The new arrays start zeroed, so index 0 becomes the prepended point and the copies fill
      // indices 1 to length.
      this.offsets = new long[n];
      this.timesUs = new long[n];
      System.arraycopy(offsets, 0, this.offsets, 1, length);
      System.arraycopy(timesUs, 0, this.timesUs, 1, length);
    }
    else {
      // Here the caller's arrays are kept directly, without a copy.
      this.offsets = offsets;
      this.timesUs = timesUs;
    }
    this.durationUs = durationUs;
  }
  
  @Override
  public final boolean isSeekable() {
    return this.seekable;
  }
  
  @Override
  public final SeekPoints getSeekPoints(final long timeUs) {
    if (!this.seekable) {
      final SeekPoint start = SeekPoint.START;
      return new SeekPoints(start, start);
    }
    final long[] timesUs = this.timesUs;
    // With stayInBounds, a request before the first time still gives index 0; for times [0, 1000,
    // 2000] a request of 1500 gives index 1 and returns the points at 1000 and 2000.
    final int index = Util.binarySearchFloor(timesUs, timeUs, true, true);
    final long time = timesUs[index];
    final SeekPoint point = new SeekPoint(time, this.offsets[index]);
    if (time != timeUs && index != timesUs.length - 1) {
      final SeekPoint next = new SeekPoint(timesUs[index + 1], this.offsets[index + 1]);
      return new SeekPoints(point, next);
    }
    // An exact match, or a request at or past the last time, returns the same point twice.
    return new SeekPoints(point, point);
  }
  
  @Override
  public final long getDurationUs() {
    return this.durationUs;
  }
}
