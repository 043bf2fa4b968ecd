/*
 * Seeks in an audio stream by finding frames through a sync code and comparing their sample
 * numbers with a target. The nested searcher scans forward from the peek position for two
 * successive valid frames. The outer constructor passes SearchSeeker the stream info, that
 * searcher, a frame size estimate and a minimum scan size of at least 6 bytes.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;
import java.util.Objects;

public final class AudioFrameSeeker extends SearchSeeker {

  public static final class SeekTimestampSearcher implements SearchSeeker.TimestampSearcher {

    public final StreamInfo streamInfo;

    public final int syncCode;

    public final FrameHeaderDecoder.ValueHolder result;

    public SeekTimestampSearcher(StreamInfo streamInfo, int syncCode) {
			 this.streamInfo = streamInfo;
			 this.syncCode = syncCode;
			 this.result = new FrameHeaderDecoder.ValueHolder();
		 }

    @Override
      public final SearchSeeker.SearchResult searchForTimestamp(InputReader input, long targetPosition)
				throws IOException {

      long initialPosition = input.position;

      // The lower frame is the first valid one at or after the peek position; searchFrame leaves
      // the peek position on that frame's first byte.
      long flacPositionLower = searchFrame(input);
      long inputPositionLower = input.getPeekPosition();

      // Skipping at least 6 bytes, or the minimum frame size, steps past the lower frame so the
      // next scan finds a later one.
      input.advancePeekPosition(Math.max(6, streamInfo.minFrameSize), false);
      long flacPositionUpper = searchFrame(input);
      long inputPositionUpper = input.getPeekPosition();

      // Frames at samples 4096 and 8192: target 5000 is found at the lower frame, 9000 gives -2
      // with the upper frame, and 3000 gives -1 with the position the search began at.
      if (flacPositionLower <= targetPosition && flacPositionUpper > targetPosition) {
        return SearchSeeker.SearchResult.targetFound(inputPositionLower);
      } else if (flacPositionUpper <= targetPosition) {
        return new SearchSeeker.SearchResult(-2, flacPositionUpper, inputPositionUpper);
      } else {
        return new SearchSeeker.SearchResult(-1, flacPositionLower, initialPosition);
      }
    }

    public final long searchFrame(InputReader input) throws IOException {
			while (input.getPeekPosition() < input.length - 6) {
				long framePosition = input.getPeekPosition();
				byte[] header = new byte[2];
				input.peekFully(header, 0, 2, false);
				int marker = (header[0] & 0xff) << 8 | header[1] & 0xff;
				boolean found;
				if (marker == syncCode) {
					// Peek the rest of the frame header behind the two sync bytes.
					ParsableBuffer buffer = new ParsableBuffer(16);
					System.arraycopy(header, 0, buffer.data, 0, 2);
					byte[] data = buffer.data;
					int total;
					int read;
					for (total = 0; total < 14; total += read) {
						read = input.peekInto(2 + total, 14 - total, data);
						if (read == -1) {
							break;
						}
					}
					buffer.setLimit(2 + total);
					input.peekBufferPosition = 0;
					// Sets the peek offset back to the candidate's first byte, so a miss resumes
					// one byte later.
					input.advancePeekPosition((int) (framePosition - input.position), false);
					found = FrameHeaderDecoder.isValidFrame(buffer, streamInfo, syncCode, result);
				} else {
					input.peekBufferPosition = 0;
					input.advancePeekPosition((int) (framePosition - input.position), false);
					found = false;
				}
				if (found) {
					break;
				}
				input.advancePeekPosition(1, false);
			}
			// Ending the scan early means a frame was found; at the end, totalSamples is reported
			// instead.
			if (input.getPeekPosition() < input.length - 6) {
        return result.value;
      }
			input.advancePeekPosition((int) (input.length - input.getPeekPosition()), false);
			return streamInfo.totalSamples;
		}

	}

	private static long estimateFrameBytes(StreamInfo streamInfo) {
		if (streamInfo.maxFrameSize > 0) {
			return (((long) streamInfo.maxFrameSize + streamInfo.minFrameSize) / 2) + 1;
		}
		long frameSizeEstimate;
		long blockSize = 4096;
		if (streamInfo.maxBlockSize == streamInfo.minBlockSize && streamInfo.minBlockSize > 0) {
			blockSize = streamInfo.minBlockSize;
		}
		// 4096 samples, 2 channels and 16 bits give 16384 + 64 = 16448.
		frameSizeEstimate = (blockSize * streamInfo.channels * streamInfo.bitsPerSample) / 8;
		return frameSizeEstimate + 64;
	}

	public AudioFrameSeeker(StreamInfo streamInfo, int syncCode, long firstFramePosition, long inputLength) {
			super(new SampleIndexConverter(Objects.requireNonNull(streamInfo)),
         new SeekTimestampSearcher(streamInfo, syncCode),
         streamInfo.getDurationUs(), streamInfo.totalSamples, firstFramePosition, inputLength,
					estimateFrameBytes(streamInfo), Math.max(6, streamInfo.minFrameSize));

	}
}
