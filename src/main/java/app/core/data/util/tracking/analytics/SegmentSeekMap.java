/*
 * Seek map over two parallel lists, where index i in byteOffsets and in timesUs describes one seek
 * point. It starts with the single point (0, firstTimestampUs) and always reports itself seekable.
 */
package app.core.data.util.tracking.analytics;

public final class SegmentSeekMap implements IndexedSeeker {

  public final long durationUs;
  public long lastTimestampUs;
  public final LongList byteOffsets;
  public final LongList timesUs;

  public SegmentSeekMap(long lastTimestampUs, long firstTimestampUs, long durationUs) {
    this.lastTimestampUs = lastTimestampUs;
    this.durationUs = durationUs;
    byteOffsets = new LongList();
    timesUs = new LongList();

    byteOffsets.add(0L);
    timesUs.add(firstTimestampUs);
  }

  @Override
  public final boolean isSeekable() {
    return true;
  }

  @Override
  public final PlaybackTimeline.SeekPoints getSeekPoints(long timeUs) {
    final int index = AnalyticsConstants.floorIndex(byteOffsets, timeUs);
    final long valueAtIndex = byteOffsets.get(index);
    SeekPoint seekPoint = new SeekPoint(valueAtIndex, timesUs.get(index));
    // A single point is returned on an exact match or at the last entry, since then there is no
    // following point to pair it with.
    if (valueAtIndex == timeUs || index == byteOffsets.size - 1) {
      return new PlaybackTimeline.SeekPoints(seekPoint, seekPoint);
    } else {
      return new PlaybackTimeline.SeekPoints(seekPoint,
          new SeekPoint(byteOffsets.get(index + 1),
              timesUs.get(index + 1)));
    }
  }

  @Override
  public final long getLastTimestampUs() {
    return lastTimestampUs;
  }

  /**
   * True when timeUs exceeds the last byteOffsets entry by less than 100000; with a last entry of
   * 5000000, timeUs 5050000 gives 50000 and so returns true.
   */
  public final boolean isNearEnd(long timeUs) {
    return timeUs
        - byteOffsets.get(byteOffsets.size - 1)
        < 100 * 1000;
  }

  @Override
  public final long getDurationUs() {
    return durationUs;
  }

  @Override
  public final long lookup(long timeUs) {
    // The time is floor-searched in timesUs, and the byte offset at the same index is returned.
    final int index = AnalyticsConstants.floorIndex(timesUs, timeUs);
    return byteOffsets.get(index);
  }
}
