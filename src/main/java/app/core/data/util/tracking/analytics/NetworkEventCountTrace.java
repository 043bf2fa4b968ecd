/*
 * Performance config flag that names a Firebase class and a rate-limit key for counting network
 * events in the background.
 */
package app.core.data.util.tracking.analytics;

public final class NetworkEventCountTrace extends PerfConfigFlag {
   public static NetworkEventCountTrace instance;

   @Override
   public final String getFirebaseClassName() {
      return "com.google.firebase.perf.NetworkEventCountBackground";
   }

   @Override
   public final String getRateLimitKey() {
      return "fpr_rl_network_event_count_bg";
   }
}
