/*
 * Process-wide factory for transport handles. initialize builds one TransportRuntimeComponent
 * under double-checked locking, and getInstance returns whatever that component's factoryProvider
 * yields. createTransport tags each handle with the backend name "cct" and the destination's
 * extras. initialize must run before getInstance, which otherwise throws.
 */
package app.core.data.util.tracking.analytics;

import android.content.Context;

import java.util.Collections;
import java.util.Set;

public final class CctTransportFactory
    implements TransportProvider {
  /**
   * Volatile so the double-checked reads in initialize and getInstance see a fully built component
   * written by another thread.
   */
  public static volatile TransportRuntimeComponent sInstance = null;

  public final EventStore eventStore;
  public final Clock wallClock;
  public final Clock uptimeClock;
  public final Scheduler workScheduler;

  public CctTransportFactory(
      Clock monotonicClock,
      Clock wallTimeClock,
      EventStore scheduler,
      final Scheduler backend,
      InitializationGuard initializationGuard) {
    this.wallClock = monotonicClock;
    this.uptimeClock = wallTimeClock;
    this.eventStore = scheduler;
    this.workScheduler = backend;
    // The task is handed to the guard's executor during construction, so building a factory starts
    // that work.
    ListFocusTask task = new ListFocusTask(initializationGuard, 3);
    initializationGuard.executor.execute(task);
  }

  public static void initialize(Context applicationContext) {
    if (sInstance == null) {
      synchronized (CctTransportFactory.class) {
        if (sInstance == null) {
          // Dereferences the context so that a null argument throws NullPointerException before
          // any component is stored.
          applicationContext.getClass();
          sInstance =
              new TransportRuntimeComponent(applicationContext);
        }
      }
    }
  }

  public static CctTransportFactory getInstance() {
    TransportRuntimeComponent result = sInstance;
    if (result == null) {
      throw new IllegalStateException("Not initialized!");
    }
    return result.factoryProvider.get();
  }

  public final TransportHandle createTransport(EventDestination transportContext) {
    Set<LogTag> capabilities;
    // Only a CctDestination gets the shared SUPPORTED_TAGS set, wrapped read-only; any other
    // destination supports just the "proto" tag.
    if (transportContext instanceof CctDestination) {
      capabilities = Collections.unmodifiableSet(EventDestination.SUPPORTED_TAGS);
    } else {
      capabilities = Collections.singleton(new LogTag("proto"));
    }

    TransportIdentity.Builder builder = StoreItem.builder();
    builder.setBackendName("cct");
    builder.extras = transportContext.getExtras();
    TransportIdentity transportId = builder.build();
    return new TransportHandle(capabilities, transportId, this);
  }
}
