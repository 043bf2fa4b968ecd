/*
 * Seek map for constant-bitrate audio, built from a frame header's bitrate and frame size.
 */
package app.core.data.util.tracking.analytics;

public final class BitrateSeekMap extends ConstantRateSeekMap implements PositionSeeker {
    public BitrateSeekMap(long durationUs, long xingFrameCount, AudioFrameUtil.Header audioSpecificConfig) {
        super(audioSpecificConfig.bitrate, audioSpecificConfig.frameSize, durationUs, xingFrameCount);
    }

    @Override
    public final long getTimeUs(long timeUs) {
        // Treats the argument as a byte position; for example, 16000 bytes past the first frame at
        // 128000 bit/s gives 1000000 µs. Positions before the first frame clamp to 0.
        return (((Math.max(0, timeUs - this.firstFramePosition) * 8) * 1000000) / this.bitrate) + 0;
    }

    @Override
    public final long getEndPosition() {
        return -1;
    }
}
