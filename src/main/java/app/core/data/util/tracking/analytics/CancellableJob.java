/*
 * Job that also exposes a CancellationException; it is marked deprecated for Kotlin callers.
 */
package app.core.data.util.tracking.analytics;

import java.util.concurrent.CancellationException;

@kotlin.Deprecated(message = "")
public interface CancellableJob extends Job {
    CancellationException getCancellationException();
}
