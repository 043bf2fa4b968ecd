/*
 * Checks whether the bytes at the reader's position form a frame header consistent with a
 * StreamInfo. It reads a 32-bit word and checks its fields, then reads a variable-length index,
 * optional block size and sample rate bytes, and a final CRC byte. Each read advances the shared
 * reader, so the fields must be consumed in exactly this order, and on a false result the reader
 * is left wherever reading stopped.
 */
package app.core.data.util.tracking.analytics;

/** Decodes frame headers. */
public final class FrameHeaderDecoder {

  public static boolean isValidFrame(
      ByteArrayReader byteArrayStream,
      StreamInfo streamInfo,
      int frameStartMarker,
      ValueHolder scratchFrameIndexHolder) {
      int frameStartPosition = byteArrayStream.position;
    long frameHeaderBytes = byteArrayStream.readUnsignedInt();
    // The top 16 bits must equal the marker. Bit 16 is part of that comparison, so blockSizeKnown
    // below follows from the marker's lowest bit.
    if (frameHeaderBytes >>> 16 != frameStartMarker) {
      return false;
    }
    boolean blockSizeKnown = ((frameHeaderBytes >> 16) & 0x01) == 1;
    int blockSizeKey = (int) ((frameHeaderBytes >> 12) & 0x0F);
    int sampleRateKey = (int) ((frameHeaderBytes >> 8) & 0x0F);
    int channelAssignmentKey = (int) ((frameHeaderBytes >> 4) & 0x0F);
    int bitsPerSampleKey = (int) ((frameHeaderBytes >> 1) & 0x07);
    boolean reservedBit = ((frameHeaderBytes >> 0) & 0x01) == 1;

    // Channel number or stereo layout check.
    boolean isValid;
    // Keys 0 to 7 mean key plus one channels, keys 8 to 10 require exactly 2 channels, and keys 11
    // to 15 are rejected.
    if (channelAssignmentKey <= 7) {
      isValid = channelAssignmentKey == streamInfo.channels - 1;
    } else if (channelAssignmentKey <= 10) {
      isValid = streamInfo.channels == 2;
    } else {
      isValid = false;
    }

    if (!isValid) {
      return false;
    }

    // Bits per sample check.
    if (bitsPerSampleKey != 0 && bitsPerSampleKey != streamInfo.bitsPerSampleLookupKey) {
      return false;
    }

    // Reserved bit check.
    if (reservedBit != false) {
      return false;
    }

    // Sample or frame index check.
    try {
      long frameIndex = byteArrayStream.readUtf8EncodedLong();
      // Example: index 3 with maxBlockSizeSamples 4096 becomes 12288 when blockSizeKnown is false.
      scratchFrameIndexHolder.value = blockSizeKnown ? frameIndex : frameIndex * streamInfo.maxBlockSizeSamples;
    } catch (NumberFormatException e) {
      return false;
    }

    // Block size key check.
    int blockSize = decodeBlockSize(blockSizeKey , byteArrayStream);

    // Key 0 yields -1 and is rejected, as is any block larger than the stream's maximum.
    if (blockSize == -1 || blockSize > streamInfo.maxBlockSizeSamples) {
      return false;
    }

    // Sample rate key check.
    int sampleRate = streamInfo.sampleRate;

      // Key 0 accepts the stream rate and keys 1 to 11 must equal the stored lookup key. Key 12
      // reads a byte in thousands, 13 a short as is and 14 a short times ten, so key 12 with byte
      // 48 matches 48000.
      if (sampleRateKey != 0) {
          if (sampleRateKey <= 11) {
              if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                  return false;
              }
          } else if (sampleRateKey == 12) {
              if (byteArrayStream.readUnsignedByte() * 1000 != sampleRate) {
                  return false;
              }
          } else if (sampleRateKey <= 14) {
              int sampleRateFromHeader = byteArrayStream.readUnsignedShort();
              if (sampleRateKey == 14) {
                  sampleRateFromHeader *= 10;
              }
              if (sampleRateFromHeader != sampleRate) {
                  return false;
              }
          } else {
              return false;
          }
      }

      // CRC check: CRC-8 over the header bytes before the CRC byte itself.
      int expectedCrc = byteArrayStream.readUnsignedByte();
      int frameEndPosition = byteArrayStream.position;
      byte[] data = byteArrayStream.data;
      int actualCrc = 0;
      // The loop stops before the CRC byte itself and folds every earlier header byte through the
      // lookup table, starting from 0.
      for (int position = frameStartPosition; position < frameEndPosition - 1; position++) {
          actualCrc = ByteUtil.CRC8_TABLE[actualCrc ^ (data[position] & 0xFF)];
      }
      return expectedCrc == actualCrc;
  }

    /**
     * Returns the block size to use for the current frame.
     */
    public static int decodeBlockSize(int blockSizeKey, ByteArrayReader byteArrayStream) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2 to 5 give 576, 1152, 2304 and 4608.
                return 576 << (blockSizeKey - 2);
            case 6:
                // Keys 6 and 7 read one or two extra bytes that hold the size minus one.
                return byteArrayStream.readUnsignedByte() + 1;
            case 7:
                return byteArrayStream.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8 to 15 give 256 up to 32768, for example 4096 for key 12.
                return 256 << (blockSizeKey - 8);
            default:
                // With a key masked to 4 bits, as isValidFrame passes it, only key 0 reaches this.
                return -1;
        }
    }


  /** Holds a long value. */
  public static final class ValueHolder {
    /**
     * isValidFrame writes this as soon as the index is read, even when a later check fails.
     */
    public long value;
  }
}
