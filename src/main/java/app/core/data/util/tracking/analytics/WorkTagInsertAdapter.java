/*
 * Binds a WorkTagRecord to the insert statement: the tag goes to parameter 1 and the work spec id
 * to parameter 2, each bound as SQL NULL when null.
 */
package app.core.data.util.tracking.analytics;

import androidx.room.RoomDatabase;

public final class WorkTagInsertAdapter extends InsertAdapter {
    public WorkTagInsertAdapter(RoomDatabase roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final void bind(BindableStatement statement, Object obj) {
        WorkTagRecord record = (WorkTagRecord) obj;
        String str = record.tag;
        if (str == null) {
            ((SqliteStatement) statement).bindNull(1);
        } else {
            ((SqliteStatement) statement).bindString(1, str);
        }
        String str2 = record.workSpecId;
        if (str2 == null) {
            ((SqliteStatement) statement).bindNull(2);
        } else {
            ((SqliteStatement) statement).bindString(2, str2);
        }
    }

    @Override
    public final String createQuery() {
        // OR IGNORE makes SQLite skip a row that would break a constraint, such as a repeated
        // unique key, instead of raising an error.
        return "INSERT OR IGNORE INTO `WorkTag` (`tag`,`work_spec_id`) VALUES (?,?)";
    }
}
