package app.core.data.util.tracking.analytics;

/**
 * Logs a work item and hands it to the tracker's scheduler.
 */
public final class WorkSchedulerTask implements Runnable {

  public final WorkTracker scheduler;
  public final WorkItem workSpec;

  public WorkSchedulerTask(WorkTracker scheduler, WorkItem workSpec) {
    this.scheduler = scheduler;
    this.workSpec = workSpec;
  }

  @Override
  public final void run() {
    // Logged before scheduling, so the message appears even if schedule throws.
    WorkLogger.get()
        .debug(WorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));
    scheduler.workScheduler.schedule(workSpec);
  }
}
