/*
 * Gives ManagedChannel a fixed trace class name and counter key used for counting background trace
 * events.
 */
package app.core.data.util.tracking.analytics;

public final class BackgroundEventCounter extends ManagedChannel {

	public static BackgroundEventCounter instance;

	@Override
	public final String getTraceClassName() {
		return "com.google.firebase.perf.TraceEventCountBackground";
	}

	@Override
	public final String getCounterKey() {
		return "fpr_rl_trace_event_count_bg";
	}
}
