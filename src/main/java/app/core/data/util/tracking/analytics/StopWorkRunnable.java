/*
 * Stops one work spec for a WorkManagerRuntime inside a database transaction. It first checks,
 * under the processor lock, whether the spec has a runnable. It then either stops foreground work
 * or stops background work, first resetting a RUNNING spec with no runnable to ENQUEUED. Finally
 * it logs what the stop call returned.
 */
package app.core.data.util.tracking.analytics;

import androidx.work.WorkInfo;
import androidx.work.impl.WorkDatabase;

/**
 * A {@link Runnable} used to stop a unit of work.
 */
public final class StopWorkRunnable implements Runnable {

    public static final String TAG = WorkLogger.createTag("StopWorkRunnable");

    public final WorkManagerRuntime processor;
    public final String workSpecId;
    public final boolean stopForeground;

    public StopWorkRunnable(
            WorkManagerRuntime processor,
            String workSpecId,
            boolean stopForeground) {
        this.processor = processor;
        this.workSpecId = workSpecId;
        this.stopForeground = stopForeground;
    }

    @Override
    public void run() {
        WorkDatabase workDatabase = processor.workDatabase;
        WorkProcessor workProcessor = processor.workProcessor;
        WorkSpecStore workSpecDao = workDatabase.f();
        // The state change and the stop run in one transaction; endTransaction in finally commits
        // only if setTransactionSuccessful was reached, so an exception rolls the change back.
        workDatabase.beginTransaction();
        try {
            final String workSpecId = this.workSpecId;
            boolean isEnqueued = false;
            // The map is read while holding workProcessor.lock, and only the boolean result is
            // used outside it.
            synchronized (workProcessor.lock) {
                isEnqueued = workProcessor.runnables.containsKey(workSpecId);
            }
            boolean interrupted;
            if (stopForeground) {
                interrupted = processor.workProcessor.stopForegroundWork(workSpecId);
            } else {
                // Work is in the background. If running, reset it for later.
                if (!isEnqueued) {
                    WorkSpecStoreImpl workSpecDaoImpl = ((WorkSpecStoreImpl) workSpecDao);
                    WorkInfo.State currentState = workSpecDaoImpl.getState(workSpecId);
                    // Only a RUNNING spec moves back to ENQUEUED; specs in any other state keep
                    // theirs.
                    if (currentState == WorkInfo.State.RUNNING) {
                        workSpecDaoImpl.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
                    }
                }
                // stopWork runs after the state change, and its boolean result only feeds the log
                // line below.
                interrupted = processor.workProcessor.stopWork(this.workSpecId);
            }
            WorkLogger.get().log(TAG,
                    String.format("StopWorkRunnable for %s; Processor.stopWork = %s",
                            this.workSpecId,
                            interrupted));
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }
}
