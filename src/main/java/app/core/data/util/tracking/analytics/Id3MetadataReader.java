package app.core.data.util.tracking.analytics;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.EOFException;
import java.io.IOException;

/** Reads ID3 tags found at the current position of an input. */
public final class Id3MetadataReader
{
    public final ByteParser headerBuffer;

    public Id3MetadataReader() {
        headerBuffer = new ByteParser(10);
    }

    /**
     * Decodes the first ID3 tag from the current position in the {@code input} and skips any
     * further consecutive tags, leaving the peek position after all of them.
     *
     * @param input The {@link PeekableInput} from which data should be read.
     * @return A {@link Metadata} object containing the decoded first tag, or {@code null} if no
     *     tag was found.
     * @throws IOException If an error occurs reading data from the stream.
     */
    public final Metadata readMetadata(final PeekableInput input, Id3FrameDecoder.FramePredicate options) throws IOException {
        int totalFramesSize = 0;
        Metadata metadata = null;

        // Peek header
        while (true) {
            try {
                // An input with fewer than 10 bytes left ends the scan with no tag.
                input.peekFully(headerBuffer.data, /* offset= */ 0, 10, false);
            } catch (EOFException e) {
                // reached the end of the stream
                break;
            }
            headerBuffer.setPosition(0);
            // The first three bytes must match the expected marker; anything else ends the scan,
            // keeping only the tags counted so far.
            if (headerBuffer.readUnsignedInt24() != 4801587) {
                // expect id3 tag, bail if not present
                break;
            }
            headerBuffer.skipBytes(3);
            // The size excludes the 10-byte header, so a body of 500 bytes gives a totalSize of
            // 510.
            int frameSize = headerBuffer.readSynchSafeInt();
            int totalSize = 10 + frameSize;

            if (metadata == null) {
                byte[] frame = new byte[totalSize];
                System.arraycopy(headerBuffer.data, 0, frame, 0, 10);
                // An EOFException from this body read is not caught here and reaches the caller.
                input.peekFully(frame, 10, frameSize, false);
                metadata = new Id3FrameDecoder(options)
                        .decode(totalSize, frame);
            } else {
                // Skip frame
                input.advancePeekPosition(frameSize, false);
            }

            totalFramesSize += totalSize;
        }
        // Rewinds, then advances past every tag seen, so the peek position ends after all of them.
        input.peekPosition = 0;
        input.advancePeekPosition(totalFramesSize, false);
        return metadata;
    }
}
