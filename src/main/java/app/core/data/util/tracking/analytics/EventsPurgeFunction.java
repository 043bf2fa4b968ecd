package app.core.data.util.tracking.analytics;

import android.database.sqlite.SQLiteDatabase;

public final class EventsPurgeFunction implements CursorQuery.CursorMapper {
  public final CursorQuery store;
  public final long cutoffMs;

  public EventsPurgeFunction(CursorQuery store, long cutoffMs) {
    this.store = store;
    this.cutoffMs = cutoffMs;
  }

  /**
   * Counts the events older than the cutoff per transport, then deletes them.
   *
   * @param db the database
   * @return the number of deleted rows
   */
  @Override
  public final Object apply(Object db) {
    SQLiteDatabase database = (SQLiteDatabase) db;
    // Both statements share this argument, so the count and the delete cover exactly the same
    // rows. The comparison is strict, so events at exactly the cutoff are kept.
    String[] args = {String.valueOf(this.cutoffMs)};
    // The count has to run before the delete, because the rows are gone afterwards.
    CursorQuery.useCursor(database.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
        args), new EventStoreCallback(this.store, 6));
    return database.delete("events", "timestamp_ms < ?", args);
  }
}
