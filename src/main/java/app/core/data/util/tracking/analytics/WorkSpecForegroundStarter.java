/*
 * Looks up a work spec by id and, when it exists and is constrained, records it with the
 * dispatcher. Under dispatcher.c it puts the spec into dispatcher.i keyed by id, adds it to
 * dispatcher.j, and passes the whole of j to dispatcher.k.b.
 */
package app.core.data.util.tracking.analytics;

import androidx.work.impl.WorkDatabase;

public final class WorkSpecForegroundStarter implements Runnable {
    public final androidx.work.impl.foreground.a dispatcher;
    public final WorkDatabase database;

    public final String workSpecId;

    public WorkSpecForegroundStarter(androidx.work.impl.foreground.a dispatcher, WorkDatabase workDatabase, String str) {
        this.dispatcher = dispatcher;
        this.database = workDatabase;
        this.workSpecId = str;
    }

    @Override
    public final void run() {
        WorkSpecRecord workSpec = ((WorkSpecQueriesImpl) this.database.f()).findWorkSpec(this.workSpecId);
        // Missing or unconstrained specs are skipped and the dispatcher is left unchanged.
        if (workSpec != null && workSpec.isConstrained()) {
            // The three updates run while holding dispatcher.c, so they do not interleave with
            // other code synchronized on that object.
            synchronized (this.dispatcher.c) {
                this.dispatcher.i.put(this.workSpecId, workSpec);
                this.dispatcher.j.add(workSpec);
                this.dispatcher.k.b(this.dispatcher.j);
            }
        }
    }
}
