/*
 * Reads Ogg page headers from a peekable input. skipToPageHeader scans byte by byte for the
 * capture pattern, and readPageHeader then parses the 27-byte fixed header and the segment table
 * after it. The fields describe the last parsed header and are zeroed at the start of each
 * readPageHeader, so they are meaningful only after it returns true. Both methods share pageBuffer
 * as scratch space.
 */
package app.core.data.util.tracking.analytics;

import com.google.android.exoplayer2.ParserException;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageReader {
    /**
     * Sum of all segment table entries, which is the page body size in bytes.
     */
    public int bodyLength;
    /**
     * Fixed 27-byte header plus one byte per segment.
     */
    public int headerSize;
    public int pageSegmentCount;
    public final ByteReader pageBuffer = new ByteReader(255);
    /**
     * 255 entries, because the segment count is an unsigned byte.
     */
    public final int[] segmentTable = new int[255];
    public int revision;
    public long granulePosition;

    /**
     * j is an end position limit, with -1 meaning none. The method returns true only when the
     * pattern starts before four bytes short of the limit.
     */
    public final boolean skipToPageHeader(PeekableInput extractorInput, long j) throws IOException {
        // Requires that no peek is pending when scanning starts.
        EmptyStringChecker.checkArgument(extractorInput.peekOffset == 0);
        ByteReader parsableByteArray = this.pageBuffer;
        parsableByteArray.reset(4);
        while (true) {
            // Four whole bytes must fit before the limit. With limit 100, position 96 stops the
            // scan because 96 + 4 is not below 100.
            if (j == -1 || extractorInput.position + 4 < j) {
                boolean z = false;
                try {
                    // An EOFException leaves z false, so end of input counts as no match.
                    z = extractorInput.readFully(parsableByteArray.data, 0, 4, true);
                } catch (EOFException e) {
                    // treated as end of input
                }
                if (!z) {
                    break;
                }
                parsableByteArray.setPosition(0);
                // "OggS" capture pattern, read little-endian
                if (parsableByteArray.readLittleEndianUnsignedInt() == 0x5367674F) {
                    extractorInput.peekOffset = 0;
                    return true;
                }
                // On a mismatch the window slides forward by a single byte, so a pattern at any
                // offset is found.
                extractorInput.skipFully(1);
            } else {
                break;
            }
        }
        // When no pattern is found, the input is consumed one byte at a time up to the limit or
        // the end, and then false is returned.
        while (true) {
            if (j != -1 && extractorInput.position >= j) {
                return false;
            }
            if (!(extractorInput.read() != -1)) {
                return false;
            }
        }
    }

    /**
     * z makes failures quiet. When z is true, EOF in the fixed header or a nonzero version returns
     * false. When z is false, EOF is rethrown and a nonzero version throws ParserException. A
     * wrong capture pattern returns false in both cases.
     */
    public final boolean readPageHeader(PeekableInput extractorInput, boolean z) throws IOException {
        boolean z2 = false;
        this.revision = 0;
        this.granulePosition = 0;
        this.pageSegmentCount = 0;
        this.headerSize = 0;
        this.bodyLength = 0;
        ByteReader parsableByteArray = this.pageBuffer;
        parsableByteArray.reset(27);
        try {
            z2 = extractorInput.readFully(parsableByteArray.data, 0, 27, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
        }
        if (!z2) {
            return false;
        }
        if (parsableByteArray.readLittleEndianUnsignedInt() != 0x5367674F) {
            return false;
        }
        // Only stream structure version 0 is accepted.
        if (parsableByteArray.readUnsignedByte() != 0) {
            if (z) {
                return false;
            }
            throw new ParserException("unsupported bit stream revision");
        }
        this.revision = parsableByteArray.readUnsignedByte();
        byte[] bArr = parsableByteArray.data;
        // Builds the 8-byte granule position in little-endian order. Each byte is masked to 0..255
        // so negative bytes do not sign-extend, then shifted left by 8 bits per index. Bytes 01 02
        // 00 00 00 00 00 00 give 0x0201 = 513.
        int i = parsableByteArray.position;
        int i2 = i + 1;
        parsableByteArray.position = i2;
        long j = ((long) bArr[i]) & 255;
        int i3 = i2 + 1;
        parsableByteArray.position = i3;
        long j2 = j | ((((long) bArr[i2]) & 255) << 8);
        int i4 = i3 + 1;
        parsableByteArray.position = i4;
        long j3 = j2 | ((((long) bArr[i3]) & 255) << 16);
        int i5 = i4 + 1;
        parsableByteArray.position = i5;
        long j4 = j3 | ((((long) bArr[i4]) & 255) << 24);
        int i6 = i5 + 1;
        parsableByteArray.position = i6;
        long j5 = j4 | ((((long) bArr[i5]) & 255) << 32);
        int i7 = i6 + 1;
        parsableByteArray.position = i7;
        long j6 = j5 | ((((long) bArr[i6]) & 255) << 40);
        int i8 = i7 + 1;
        parsableByteArray.position = i8;
        long j7 = j6 | ((((long) bArr[i7]) & 255) << 48);
        parsableByteArray.position = i8 + 1;
        this.granulePosition = j7 | ((((long) bArr[i8]) & 255) << 56);
        // Passes over the serial number, sequence number and checksum fields, so the next read is
        // the segment count at offset 26.
        parsableByteArray.skipByte();
        parsableByteArray.skipByte();
        parsableByteArray.skipByte();
        parsableByteArray.position += 9;
        this.pageSegmentCount = parsableByteArray.readUnsignedByte();
        // For example, 3 segments give a 30-byte header.
        this.headerSize = this.pageSegmentCount + 27;
        // The buffer is reused for the segment table. Its 255 bytes are enough for the largest
        // count.
        parsableByteArray.reset(this.pageSegmentCount);
        extractorInput.readFully(parsableByteArray.data, 0, this.pageSegmentCount, false);
        // Each lacing value is stored and summed, so segments 255, 255 and 10 give bodyLength 520.
        for (int i9 = 0; i9 < this.pageSegmentCount; i9++) {
            int readUnsignedByte = parsableByteArray.readUnsignedByte();
            this.segmentTable[i9] = readUnsignedByte;
            this.bodyLength += readUnsignedByte;
        }
        return true;
    }
}
