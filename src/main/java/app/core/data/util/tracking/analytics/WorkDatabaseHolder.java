/*
 * Holds a single WorkDatabase reference, fixed at construction, for later use.
 */
package app.core.data.util.tracking.analytics;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
