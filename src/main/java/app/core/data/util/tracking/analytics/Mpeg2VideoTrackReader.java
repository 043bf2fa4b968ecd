/*
 * Splits an MPEG-2 video elementary stream into samples for a SampleOutput. consume forwards each
 * chunk's bytes to the output at once and then scans for start codes. Until a format exists, it
 * collects the sequence header and its first extension and builds a Format from them. It also
 * feeds user data units to the optional UserDataConsumer. On each picture or sequence header start
 * code, it closes the previous sample by byte position and opens a new one. createTracks must run
 * before consume, onTimestamp supplies the time for the next sample, and seek clears the scanning
 * state.
 */
package app.core.data.util.tracking.analytics;

import android.util.Pair;

import com.google.android.exoplayer2.Format;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/** Parses a continuous MPEG-2 video byte stream and extracts samples. */
public final class Mpeg2VideoTrackReader implements StreamReader {

    /** Standard frame rate values in frames per second, indexed by the frame rate code minus one. */
    public static final double[] FRAME_RATES = {
            23.976023976023978d, 24d, 25d, 29.97002997002997d, 30d, 50d, 59.94005994005994d, 60d
    };

    /** Stores recent sequence header bytes, so they can be copied into the format's initialization. */
    public static final class SequenceHeaderBuffer {

        /**
         * Three-byte prefix that is appended again whenever a start code is stored, because
         * appendBytes only receives the bytes before a start code.
         */
        public static final byte[] START_CODE_PREFIX = {0, 0, 1};

        /**
         * Grows on demand, and only the first length bytes are valid; seek resets length to 0
         * without shrinking the array.
         */
        public byte[] data;
        public int length;
        /** Offset to the start of the sequence extension unit within {@code data}. */
        public int extensionOffset;

        /**
         * Gates appendBytes: bytes are kept only between a sequence header start code and the
         * start code that ends it.
         */
        public boolean hasSequenceHeader;

        public SequenceHeaderBuffer() {
            data = new byte[128];
        }

        /** Appends sequence header bytes to the buffer. */
        public void appendBytes(int offset, int limit, byte[] newData) {
            if (!hasSequenceHeader) {
                return;
            }

            // Grows to twice the needed size: length 120 plus 20 new bytes exceeds 128, so the
            // array becomes 280 long.
            int readLength = limit - offset;
            if (data.length < length + readLength) {
                data = Arrays.copyOf(data, (length + readLength) * 2);
            }
            System.arraycopy(newData, offset, data, length, readLength);
            length += readLength;
        }
    }

    /**
     * Start-code search state passed to NalUnits; it is kept between consume calls and cleared on
     * seek.
     */
    public final boolean[] prefixFlags;
    public final SequenceHeaderBuffer sequenceHeader;

    /**
     * Set once the Format has been sent; seek leaves it set, so the format is not rebuilt.
     */
    public boolean hasFormat;
    /**
     * Bytes handed to consume since the last seek; together with lastPictureStartPos it gives each
     * sample's size.
     */
    public long bytesRead;
    public boolean seenPicture;
    /**
     * Microseconds per frame from the header's frame rate code, or 0 when that code is outside the
     * table; used to extrapolate sample times.
     */
    public long frameDurationUs;
    public final ParsableBytes scratch;
    public final UserDataConsumer userDataReader;
    public SampleOutput trackOutput;

    public long sampleTimeUs;
    public boolean isKeyFrame;

    /**
     * Timestamp from onTimestamp for the next sample, or -9223372036854775807 once it has been
     * used, meaning none is pending.
     */
    public long pendingTimeUs;
    public long lastPictureStartPos;
    /**
     * Whether the last picture or sequence header start code seen was a picture (code 0).
     */
    public boolean previousWasPicture;
    public String formatId;

    public final NalUnitBuffer userDataBuffer;

    public Mpeg2VideoTrackReader(UserDataConsumer userDataReader) {
        this.userDataReader = userDataReader;
        prefixFlags = new boolean[4];
        sequenceHeader = new SequenceHeaderBuffer();
        // User data is buffered and parsed only when a consumer is given; otherwise both helpers
        // stay null and every user data step is skipped.
        if (userDataReader != null) {
            userDataBuffer = new NalUnitBuffer(178);
            scratch = new ParsableBytes();
        } else {
            userDataBuffer = null;
            scratch = null;
        }
    }

    @Override
    public void seek() {
        // Drops partial scanning, header and sample-position state, while sampleTimeUs and
        // pendingTimeUs are kept.
        NalUnits.clearPrefixFlags(prefixFlags);
        sequenceHeader.hasSequenceHeader = false;
        sequenceHeader.length = 0;
        sequenceHeader.extensionOffset = 0;
        if (userDataBuffer != null) {
            userDataBuffer.reset();
        }
        bytesRead = 0;
        seenPicture = false;
    }

    @Override
    public void consume(ParsableBytes data) {
        // createTracks must have set trackOutput before consume is called.
        EmptyStringChecker.checkNotNull(trackOutput);
        int offset = data.position;
        int limit = data.limit;
        byte[] dataArray = data.data;
        bytesRead += (limit - offset);
        // The whole chunk is written as sample data up front; sample boundaries are set later
        // through the sizes and offsets passed to sampleMetadata.
        trackOutput.sampleData(limit - offset, data);
        while (true) {
            int startCodeOffset = NalUnits.findStartCode(dataArray, offset, limit, prefixFlags);
            if (startCodeOffset == limit) {
                // We've scanned to the end of the data without finding another start code.
                if (!hasFormat) {
                    sequenceHeader.appendBytes(offset, limit, dataArray);
                }
                if (userDataBuffer != null) {
                    userDataBuffer.append(offset, limit, dataArray);
                }
                return;
            }

            // The byte after the three-byte prefix identifies the unit.
            int startCodeValue = data.data[startCodeOffset + 3] & 0xFF;
            int lengthToStartCode = startCodeOffset - offset;

            if (!hasFormat) {
                if (lengthToStartCode > 0) {
                    sequenceHeader.appendBytes(offset, startCodeOffset, dataArray);
                }
                // A negative distance means the start code began in an earlier chunk, whose prefix
                // bytes were already appended; they are removed below before the prefix is added
                // again. For example, a chunk ending in 00 00 followed by one starting with 01
                // gives -2.
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                boolean sequenceExtensionFound = false;
                if (sequenceHeader.hasSequenceHeader) {
                    sequenceHeader.length -= bytesAlreadyPassed;
                    if (sequenceHeader.extensionOffset == 0 && startCodeValue == 181) {
                        // This unit is the first extension unit following the sequence header. Save its start
                        // offset and start a new block to accumulate the data.
                        sequenceHeader.extensionOffset = sequenceHeader.length;
                        sequenceHeader.appendBytes(0, 3, SequenceHeaderBuffer.START_CODE_PREFIX);
                    } else {
                        // Any other start code ends the sequence header, so the format can be built from it.
                        sequenceHeader.hasSequenceHeader = false;
                        sequenceExtensionFound = true;
                    }
                } else {
                    // Only a sequence header start code (179) opens collection; for other codes
                    // hasSequenceHeader stays false and the appendBytes call below does nothing.
                    if (startCodeValue == 179) {
                        sequenceHeader.hasSequenceHeader = true;
                    }
                    sequenceHeader.appendBytes(0, 3, SequenceHeaderBuffer.START_CODE_PREFIX);
                }

                if (sequenceExtensionFound) {
                    // formatId is set in createTracks, and without it requireNonNull throws here.
                    String mimeType = Objects.requireNonNull(formatId);
                    byte[] csd =
                            Arrays.copyOf(
                                    sequenceHeader.data, sequenceHeader.length);

                    // Width and height are 12-bit fields spread over bytes 4 to 6: the bytes 2D 02
                    // 40 give width 0x2D0 = 720 and height 0x240 = 576.
                    int firstByteOfWidth = csd[4] & 0xFF;
                    int secondByteOfHeight = csd[5] & 0xFF;
                    int thirdByteOfHeight = csd[6] & 0xFF;
                    int width = (firstByteOfWidth << 4) | (secondByteOfHeight >> 4);
                    int height = ((secondByteOfHeight & 0x0F) << 8) | thirdByteOfHeight;
                    float pixelWidthHeightRatio = 1;
                    // The upper nibble of byte 7 selects a display aspect ratio, which is turned
                    // into a pixel ratio: 720x576 with code 2 gives 576*4/(720*3), about 1.067,
                    // while other codes keep 1.
                    int aspectRatioInfo = (csd[7] & 0xF0) >> 4;
                    switch (aspectRatioInfo) {
                        case 2:
                            pixelWidthHeightRatio = (height * 4f) / (width * 3);
                            break;
                        case 3:
                            pixelWidthHeightRatio = (height * 16f) / (width * 9);
                            break;
                        case 4:
                            pixelWidthHeightRatio = (height * 121f) / (width * 100);
                            break;
                        default:
                            break;
                    }
                    List<byte[]> initializationData = Collections.singletonList(csd);
                    Format.b b = new Format.b();
                    b.a = mimeType;
                    b.k = "video/mpeg2";
                    b.p = width;
                    b.q = height;
                    b.t = pixelWidthHeightRatio;
                    b.m = initializationData;
                    Format format = new Format(b);
                    // The low nibble of byte 7 is a 1-based index into FRAME_RATES, so 0 or values
                    // above 8 leave the duration at 0.
                    int frameRateIndex = (csd[7] & 0xF) - 1;
                    long frameDurationUs = 0;
                    if (frameRateIndex >= 0 && frameRateIndex < FRAME_RATES.length) {
                        double frameRate = FRAME_RATES[frameRateIndex];
                        // Byte 9 of the extension unit holds a 2-bit numerator in bits 5-6 and a
                        // 5-bit denominator in bits 0-4. Unequal values scale the rate by
                        // (n+1)/(d+1), so 25 fps with n=1 and d=0 becomes 50 fps.
                        int frameRateExtensionN = csd[sequenceHeader.extensionOffset + 9];
                        int frameRateExtensionD = frameRateExtensionN & 0x1F;
                        frameRateExtensionN = (frameRateExtensionN & 0x60) >> 5;
                        if (frameRateExtensionD != frameRateExtensionN) {
                            frameRate *= (frameRateExtensionN + 1d) / (frameRateExtensionD + 1);
                        }
                        // 25 fps gives 40000 us; fractional results are truncated toward zero.
                        frameDurationUs = (long) (1000000 / frameRate);
                    }
                    Pair<Format, Long> result = Pair.create(format, frameDurationUs);
                    trackOutput.setFormat((Format) result.first);

                    this.frameDurationUs = (Long) result.second;
                    hasFormat = true;
                }
            }
            if (userDataBuffer != null) {
                int bytesToCheck = 0;
                // Bytes up to the start code are added to the open unit; a negative distance is
                // instead the count of already buffered bytes that belong to this start code, and
                // it is passed to end.
                if (lengthToStartCode > 0) {
                    userDataBuffer.append(offset, startCodeOffset, dataArray);
                } else {
                    bytesToCheck = -lengthToStartCode;
                }
                // A completed unit is unescaped within nalData and passed on with the time of the
                // current sample.
                if (userDataBuffer.end(bytesToCheck)) {
                    // Hand the completed user data unit to the user data reader with the current sample time.
                    int unescapedLength =
                            NalUnits.unescape(
                                    userDataBuffer.nalLength,
                                    userDataBuffer.nalData);
                    scratch.reset(unescapedLength, userDataBuffer.nalData);
                    userDataReader.readUserData(sampleTimeUs, scratch);
                }

                // A user data unit starts at start code 178 when the byte before the code value
                // reads 1.
                if (startCodeValue == 178 && data.data[startCodeOffset + 2] == 1) {
                    userDataBuffer.start(startCodeValue);
                }
            }

            // Picture (0) and sequence header (179) start codes are the only sample boundaries.
            if (startCodeValue == 0 || startCodeValue == 179) {
                // Bytes from this start code to the chunk end were already written at the top of
                // consume, so they belong to the next sample.
                int bytesWrittenPastStartCode = limit - startCodeOffset;
                // The previous sample is emitted only if it contains a picture, and flag 1 marks a
                // key frame. For example, bytesRead 1000, lastPictureStartPos 400 and 100 bytes
                // past the start code give a 500-byte sample with offset 100.
                if (seenPicture && previousWasPicture && hasFormat) {

                    trackOutput.sampleMetadata(
                            sampleTimeUs,
                            isKeyFrame ? 1 : 0,
                            (int) (bytesRead - lastPictureStartPos) - bytesWrittenPastStartCode,
                            bytesWrittenPastStartCode,
                                    null);
                }
                // A new sample starts at the first boundary and after any picture; a picture that
                // follows a sequence header stays in the sample the header opened.
                if (!seenPicture || previousWasPicture) {
                    lastPictureStartPos = bytesRead - bytesWrittenPastStartCode;

                    long pts = pendingTimeUs;
                    // A pending timestamp wins; otherwise the first sample gets 0 and later ones
                    // add frameDurationUs, giving 0, 40000, 80000 at 25 fps.
                    sampleTimeUs =
                            (pts != -9223372036854775807L)
                                    ? pts
                                    : (!seenPicture) ? 0 : (sampleTimeUs + frameDurationUs);
                    isKeyFrame = false;
                    pendingTimeUs = -9223372036854775807L;
                    seenPicture = true;
                }
                previousWasPicture = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                // Start code 184 marks the sample currently being collected as a key frame until
                // the next sample starts.
                isKeyFrame = true;
            }
            // Scanning resumes after the prefix so the same start code is not found again.
            offset = startCodeOffset + 3;
        }
    }

    @Override
    public void createTracks(TrackOutputFactory output, TsPayloadReaders.IdGenerator idGenerator) {
        // generateNewId must run before formatId and trackId are read. A track of type 2 is
        // requested, and the user data consumer creates its own tracks from the same generator.
        idGenerator.generateNewId();
        idGenerator.checkReady();
        formatId = idGenerator.formatId;
        idGenerator.checkReady();
        trackOutput = output.track(idGenerator.trackId, 2);
        if (userDataReader != null) {
            userDataReader.initTracks(output, idGenerator);
        }
    }

    @Override
    public void packetFinished() {}

    @Override
    public void onTimestamp(int index, long timestampUs) {
        // Held until the next sample starts and then cleared; a later call before that replaces
        // it.
        pendingTimeUs = timestampUs;
    }
}
