/*
 * Pull-style byte source: hasMore tells whether nextByte can be called, and both may throw
 * IOException.
 */
package app.core.data.util.tracking.analytics;

import java.io.IOException;

public interface ByteReader {

  boolean hasMore() throws IOException;

  byte nextByte() throws IOException;
}
